/*
 * In the REMOVE phase, and only when the unearthed_journey mod is loaded, deletes from the biome's
 * spawn list for each mob category every entry whose entity type is registered in that mod's
 * namespace. Features and other biome settings stay as they are. The fieldless codec decodes to a
 * fresh instance each time.
 */
package com.y221.yapipaleofusion.compat.uj;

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

public final class DisableUJSpawnsBiomeModifier implements BiomeModifier {

    private static final String UJ_MODID = "unearthed_journey";

    public static final Codec<DisableUJSpawnsBiomeModifier> CODEC = Codec.unit(DisableUJSpawnsBiomeModifier::new);

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // The phase is checked first, so the mod-list lookup is skipped in the phases this
        // modifier ignores.
        if (phase != Phase.REMOVE) return;
        if (!ModList.get().isLoaded(UJ_MODID)) return;

        MobSpawnSettingsBuilder spawns = builder.getMobSpawnSettings();

        for (MobCategory cat : MobCategory.values()) {
            List<MobSpawnSettings.SpawnerData> list = spawns.getSpawner(cat);
            if (list == null || list.isEmpty()) continue;

            list.removeIf(data -> {
                ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(data.f_48404_);
                // An entity type without a registry key yields null, and its entry is kept.
                return key != null && UJ_MODID.equals(key.m_135827_());
            });
        }
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return CODEC;
    }
}
