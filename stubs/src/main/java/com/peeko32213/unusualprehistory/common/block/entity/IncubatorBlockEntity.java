// Stand-in for Unusual Prehistory's IncubatorBlockEntity: its own spawn of what an incubator hatches.
package com.peeko32213.unusualprehistory.common.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public class IncubatorBlockEntity {
    public static boolean spawnEntity(ServerLevel level, BlockPos pos, ResourceLocation toSpawn, Object recipe) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(toSpawn);
        Entity entity = type == null ? null : type.m_20615_(level);
        if (entity == null) return false;
        entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 0.0F, 0.0F);
        level.m_7967_(entity);
        return true;
    }
}
