package com.y221.yapipaleofusion.compat.uj;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

// Removes Unearthed Journey's mob spawns when UJ is loaded
public final class DisableUJSpawnsBiomeModifier implements BiomeModifier {
    public static final Codec<DisableUJSpawnsBiomeModifier> CODEC = Codec.unit(DisableUJSpawnsBiomeModifier::new);

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        if (phase != Phase.REMOVE || !ModList.get().isLoaded(UjCompat.UJ_MODID)) return;

        for (MobCategory cat : MobCategory.values()) {
            builder.getMobSpawnSettings().getSpawner(cat).removeIf(data -> {
                ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(data.f_48404_);
                return key != null && UjCompat.UJ_MODID.equals(key.m_135827_());
            });
        }
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return CODEC;
    }
}
