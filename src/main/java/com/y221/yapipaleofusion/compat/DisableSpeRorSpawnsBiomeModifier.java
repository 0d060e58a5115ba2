/*
 * A Forge biome modifier that removes spawn entries from a biome during the removal phase. It
 * applies to the SPE and ROR mods, counting a mod only if it is loaded. It goes through every mob
 * category's spawner list and drops each entry whose entity type is registered under the namespace
 * of one of those loaded mods. Entries from other namespaces are left as they were.
 */
package com.y221.yapipaleofusion.compat;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.MobSpawnSettingsBuilder;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public final class DisableSpeRorSpawnsBiomeModifier implements BiomeModifier {

    private static final String SPE_MODID = "shineals_prehistoric_expansion";
    private static final String ROR_MODID = "ror";

    /**
     * Codec.unit gives the modifier no fields, so any serialized form of it decodes to a new
     * instance with the same behaviour.
     */
    public static final Codec<DisableSpeRorSpawnsBiomeModifier> CODEC = Codec.unit(DisableSpeRorSpawnsBiomeModifier::new);

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // Spawns are filtered only in the REMOVE phase, so calls for the other phases leave the
        // builder untouched.
        if (phase != Phase.REMOVE) return;

        boolean speLoaded = ModList.get().isLoaded(SPE_MODID);
        boolean rorLoaded = ModList.get().isLoaded(ROR_MODID);
        // When neither mod is loaded, the biome's spawn lists are not touched at all.
        if (!speLoaded && !rorLoaded) return;

        MobSpawnSettingsBuilder spawns = builder.getMobSpawnSettings();

        for (MobCategory cat : MobCategory.values()) {
            List<MobSpawnSettings.SpawnerData> list = spawns.getSpawner(cat);
            // Categories with a null or empty spawner list are skipped before any registry lookups
            // run.
            if (list == null || list.isEmpty()) continue;

            list.removeIf(data -> {
                ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(data.f_48404_);
                // An entry whose type has no registry key is kept, because no namespace can be
                // matched for it.
                if (key == null) return false;

                String namespace = key.m_135827_();
                return (speLoaded && SPE_MODID.equals(namespace)) || (rorLoaded && ROR_MODID.equals(namespace));
            });
        }
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return CODEC;
    }
}
