// Stand-in for Minecraft's BlockState: a block in a level (no block properties).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_60795_() { return block == Blocks.f_50016_; }

    public FluidState m_60819_() {
        // Every liquid block gives its fluid's source state, because there is no level property
        // here.
        return block instanceof LiquidBlock liquid ? liquid.fluid().m_76145_() : Fluids.f_76191_.m_76145_();
    }

    // Sturdy on every face when the block's shape fills the whole cube
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        AABB b = block.m_5940_(this, level, pos, null).m_83215_();
        return !m_60795_() && b.f_82288_ <= 0 && b.f_82289_ <= 0 && b.f_82290_ <= 0 && b.f_82291_ >= 1 && b.f_82292_ >= 1 && b.f_82293_ >= 1;
    }

    @Override public String toString() { return "Block{" + block + "}"; }
}
