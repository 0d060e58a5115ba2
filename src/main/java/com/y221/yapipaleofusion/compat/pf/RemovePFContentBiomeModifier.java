/*
 * When the prehistoricfauna mod is loaded, strips that mod's mob spawns and placed features from
 * each biome this modifier is applied to, acting only in the REMOVE phase. Spawn entries are
 * matched by their entity type's registry namespace across every mob category, then features by
 * their holder key's namespace across every decoration step. The codec has no fields, so decoding
 * always yields a fresh instance with no settings.
 */
package com.y221.yapipaleofusion.compat.pf;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public final class RemovePFContentBiomeModifier implements BiomeModifier {
    public static final String TARGET_MODID = "prehistoricfauna";

    public static final Codec<RemovePFContentBiomeModifier> CODEC =
            Codec.unit(RemovePFContentBiomeModifier::new);

    @Override
    public void modify(
            Holder<Biome> biome,
            Phase phase,
            ModifiableBiomeInfo.BiomeInfo.Builder builder
    ) {
        if (!ModList.get().isLoaded(TARGET_MODID)) return;

        if (phase == Phase.REMOVE) {
            for (var cat : MobCategory.values()) {
                List<MobSpawnSettings.SpawnerData> list = builder.getMobSpawnSettings().getSpawner(cat);
                if (list == null || list.isEmpty()) continue;

                list.removeIf(data -> {
                    ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(data.f_48404_);
                    // An entity type with no registry key gives null, and its spawn entry is kept.
                    return id != null && TARGET_MODID.equals(id.m_135827_());
                });
            }

            for (var step : GenerationStep.Decoration.values()) {
                var holders = builder.getGenerationSettings().getFeatures(step);
                // A holder whose key lookup gives an empty Optional is kept by orElse(false); only
                // keys in the prehistoricfauna namespace are dropped.
                holders.removeIf(holder -> holder
                        .m_203543_()
                        .map(key -> TARGET_MODID.equals(key.m_135782_().m_135827_()))
                        .orElse(false)
                );
            }
        }
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return CODEC;
    }
}
