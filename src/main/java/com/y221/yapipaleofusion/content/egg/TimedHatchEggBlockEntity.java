/*
 * Block entity that holds one game time for an egg's hatch and carries it through saves under a
 * single tag key.
 */
package com.y221.yapipaleofusion.content.egg;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TimedHatchEggBlockEntity extends BlockEntity {
    private static final String HATCH_AT_KEY = "HatchAtGameTime";

    // Negative until TimedHatchEggBlock's ticker schedules the hatch
    private long hatchAtGameTime = -1L;

    public TimedHatchEggBlockEntity(BlockPos pos, BlockState state) {
        // The block entity type is fetched from EggBlockEntityRegistry here, so that register must
        // be populated before any egg entity is created.
        super(EggBlockEntityRegistry.TIMED_HATCH_EGG_BE.get(), pos, state);
    }

    public long getHatchAtGameTime() {
        return this.hatchAtGameTime;
    }

    public void setHatchAtGameTime(long hatchAtGameTime) {
        this.hatchAtGameTime = hatchAtGameTime;
        this.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128356_(HATCH_AT_KEY, this.hatchAtGameTime);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A tag lacking the key loads as -1, the same unscheduled state a new egg starts in.
        this.hatchAtGameTime = tag.m_128441_(HATCH_AT_KEY) ? tag.m_128454_(HATCH_AT_KEY) : -1L;
    }
}
