/*
 * Registers the mod's biome modifier codecs with Forge through one deferred register. Each compat
 * modifier class's CODEC becomes available under a yapipaleofusion id, and biome modifier data
 * files name that id as their type.
 */
package com.y221.yapipaleofusion.registry;

import com.y221.yapipaleofusion.compat.DisableSpeRorSpawnsBiomeModifier;
import com.y221.yapipaleofusion.compat.pf.RemovePFContentBiomeModifier;
import com.y221.yapipaleofusion.compat.tde.DisableDawneraSpawnsBiomeModifier;
import com.y221.yapipaleofusion.compat.uj.DisableUJSpawnsBiomeModifier;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BiomeModifierRegistry {
    /**
     * Entries wait here until this register is attached to the mod event bus. Calling get() on any
     * RegistryObject below before registration has run throws instead of returning the codec.
     */
    public static final DeferredRegister<com.mojang.serialization.Codec<? extends net.minecraftforge.common.world.BiomeModifier>> BIOME_MODIFIER_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "yapipaleofusion");

    /**
     * Registered as yapipaleofusion:remove_pf_content. Renaming the string silently breaks every
     * data file that refers to the old id.
     */
    public static final RegistryObject<com.mojang.serialization.Codec<? extends net.minecraftforge.common.world.BiomeModifier>> REMOVE_PF =
            BIOME_MODIFIER_SERIALIZERS.register("remove_pf_content", () -> RemovePFContentBiomeModifier.CODEC);

    public static final RegistryObject<com.mojang.serialization.Codec<? extends net.minecraftforge.common.world.BiomeModifier>> DISABLE_SPE_ROR_SPAWNS =
            BIOME_MODIFIER_SERIALIZERS.register("disable_spe_ror_spawns", () -> DisableSpeRorSpawnsBiomeModifier.CODEC);
    /** Aliases of the combined SPE/RoR spawn-disabling serializer. */
    public static final RegistryObject<com.mojang.serialization.Codec<? extends net.minecraftforge.common.world.BiomeModifier>> DISABLE_SPE_SPAWNS = DISABLE_SPE_ROR_SPAWNS;
    /**
     * Both alias fields hold the very same object as DISABLE_SPE_ROR_SPAWNS and add no registry
     * entry. Data files must therefore use disable_spe_ror_spawns, because no separate spe or ror
     * id exists.
     */
    public static final RegistryObject<com.mojang.serialization.Codec<? extends net.minecraftforge.common.world.BiomeModifier>> DISABLE_ROR_SPAWNS = DISABLE_SPE_ROR_SPAWNS;

    public static final RegistryObject<com.mojang.serialization.Codec<? extends net.minecraftforge.common.world.BiomeModifier>> DISABLE_DAWNERA_SPAWNS =
            BIOME_MODIFIER_SERIALIZERS.register("disable_dawnera_spawns", () -> DisableDawneraSpawnsBiomeModifier.CODEC);

    /**
     * The supplier only hands back the existing static CODEC, so the codec instance is shared
     * rather than rebuilt at registration.
     */
    public static final RegistryObject<com.mojang.serialization.Codec<? extends net.minecraftforge.common.world.BiomeModifier>> DISABLE_UJ_SPAWNS =
            BIOME_MODIFIER_SERIALIZERS.register("disable_uj_spawns", () -> DisableUJSpawnsBiomeModifier.CODEC);
}
