/*
 * Holds a hatch delay and an entity id; the first time the block appears on the server the delay
 * goes to level.m_186460_, and m_213897_ later overwrites the pad and spawns whatever entity type
 * is registered under the id. The only state is the two final fields, so every pad of one
 * registered block hatches alike.
 */
package com.y221.yapipaleofusion.content.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class RoePadBlock extends Block {
    // Thin like the lily pad it copies
    private static final VoxelShape SHAPE = Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 1.5D, 15.0D);

    /**
     * Ticks from placement to hatch; every registry entry shown passes 2400.
     */
    private final int hatchTicks;
    /**
     * Resolved only at hatch time, so an id naming no registered entity fails then rather than at
     * construction.
     */
    private final ResourceLocation entityId;

    public RoePadBlock(BlockBehaviour.Properties props, int hatchTicks, ResourceLocation entityId) {
        super(props);
        this.hatchTicks = hatchTicks;
        this.entityId = entityId;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    // Like a lily pad: water below, no fluid in its own space
    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return level.m_6425_(pos.m_7495_()).m_76152_() == Fluids.f_76193_ && level.m_6425_(pos).m_76178_();
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) {
        // Skipped on the client and when the old state was already this block, so setting the same
        // pad again does not pass the delay a second time.
        if (!level.f_46443_ && !oldState.m_60713_(this)) {
            level.m_186460_(pos, this, this.hatchTicks);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The event and the overwrite both come before the lookup, so the pad is used up even when
        // no entity can be made.
        level.m_46796_(2001, pos, Block.m_49956_(state));
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);

        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(this.entityId);
        // containsKey also rejects an unknown id for which getValue returns a registry fallback
        // instead of null.
        if (type == null || !ForgeRegistries.ENTITY_TYPES.containsKey(this.entityId)) return;
        Entity entity = type.m_20592_(level, ItemStack.f_41583_, null, pos, MobSpawnType.TRIGGERED, true, false);
        // A null result from the spawn call fails this check too; only AgeableMob results get the
        // -24000 value.
        if (entity instanceof AgeableMob ageable) {
            ageable.m_146762_(-24000);
        }
    }
}
