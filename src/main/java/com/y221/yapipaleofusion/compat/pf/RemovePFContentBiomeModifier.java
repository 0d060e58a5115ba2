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

// Removes Prehistoric Fauna's mob spawns and placed features when PF is loaded
public final class RemovePFContentBiomeModifier implements BiomeModifier {
    public static final Codec<RemovePFContentBiomeModifier> CODEC =
            Codec.unit(RemovePFContentBiomeModifier::new);

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        if (phase != Phase.REMOVE || !ModList.get().isLoaded(PfCompat.PF_MODID)) return;

        for (MobCategory cat : MobCategory.values()) {
            List<MobSpawnSettings.SpawnerData> list = builder.getMobSpawnSettings().getSpawner(cat);
            list.removeIf(data -> {
                ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(data.f_48404_);
                return id != null && PfCompat.PF_MODID.equals(id.m_135827_());
            });
        }

        for (GenerationStep.Decoration step : GenerationStep.Decoration.values()) {
            builder.getGenerationSettings().getFeatures(step).removeIf(holder -> holder.m_203543_()
                    .map(key -> PfCompat.PF_MODID.equals(key.m_135782_().m_135827_()))
                    .orElse(false));
        }
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return CODEC;
    }
}
