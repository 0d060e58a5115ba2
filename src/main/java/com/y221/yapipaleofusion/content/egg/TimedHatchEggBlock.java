/*
 * Defines an egg block that turns into an entity after a set number of ticks. Each placed block
 * gets a TimedHatchEggBlockEntity. The ticker returned here stores a hatch time in that entity on
 * the first tick that finds none scheduled, then hatches once the level clock reaches it. Hatching
 * removes the block, looks entityId up in the Forge entity registry and spawns that type at the
 * block, with a second creation path if the first yields nothing. The constructor fixes the hatch
 * delay, the entity id, the one shape used for both shape queries, and a supplier for the stack
 * dropped from m_5707_.
 */
package com.y221.yapipaleofusion.content.egg;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class TimedHatchEggBlock extends Block implements EntityBlock {
    /**
     * 20 * 60 * 5 gives 6000 ticks, five minutes at 20 ticks per second; the constructor still
     * takes its own hatchTicks value.
     */
    public static final int DEFAULT_HATCH_TICKS = 20 * 60 * 5;

    private final int hatchTicks;
    private final ResourceLocation entityId;
    private final VoxelShape shape;
    /**
     * Queried on each qualifying break rather than once at construction.
     */
    private final Supplier<ItemStack> placerDrop;

    public TimedHatchEggBlock(BlockBehaviour.Properties props, int hatchTicks, ResourceLocation entityId, VoxelShape shape, Supplier<ItemStack> placerDrop) {
        super(props);
        this.hatchTicks = hatchTicks;
        this.entityId = entityId;
        this.shape = shape;
        this.placerDrop = placerDrop;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Placement depends only on the block directly below, whose state is asked about its
        // upward-facing side.
        BlockPos below = pos.m_7495_();
        BlockState belowState = level.m_8055_(below);
        return belowState.m_60783_(level, below, Direction.UP);
    }

    @Override
    public PushReaction getPistonPushReaction(BlockState state) {
        return PushReaction.DESTROY;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return this.shape;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return this.shape;
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // No stack is dropped when f_46443_ is set or the player's m_7500_() is true, but super
        // runs in every case so the base logic still happens.
        if (!level.f_46443_ && !player.m_7500_()) {
            ItemStack drop = this.placerDrop.get();
            // Stacks for which m_41619_() is true are not dropped.
            if (!drop.m_41619_()) {
                m_49840_(level, pos, drop);
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TimedHatchEggBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is supplied when f_46443_ is set, so scheduling and hatching run only when it
        // is clear.
        if (level.f_46443_) return null;

        return (lvl, pos, st, be) -> {
            if (be instanceof TimedHatchEggBlockEntity eggBe) {
                // A negative value means the hatch time has not been scheduled yet
                if (eggBe.getHatchAtGameTime() < 0) {
                    // Example: with hatchTicks 6000 and the clock at 1000, hatchAt is 7000, and
                    // the egg hatches on the first tick that reads 7000 or later.
                    long hatchAt = lvl.m_46467_() + this.hatchTicks;
                    eggBe.setHatchAtGameTime(hatchAt);
                }

                long now = lvl.m_46467_();
                // Compared with >= so any clock value at or past the stored time hatches, not just
                // an exact match.
                if (now >= eggBe.getHatchAtGameTime()) {
                    hatch((ServerLevel) lvl, pos, st);
                }
            }
        };
    }

    private void hatch(ServerLevel level, BlockPos pos, BlockState state) {
        level.m_46796_(2001, pos, Block.m_49956_(state));
        // The block is replaced before the registry lookup, so an unknown entityId still uses up
        // the egg without spawning anything.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);

        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(this.entityId);
        // Both checks must pass: a null type or an id absent from the registry ends hatching here.
        if (type == null || !ForgeRegistries.ENTITY_TYPES.containsKey(this.entityId)) return;
        Entity entity = type.m_20592_(level, ItemStack.f_41583_, null, pos, MobSpawnType.TRIGGERED, true, false);
            if (entity == null) {
                // Fallback when the first spawn call returns null: create the entity directly,
                // centre it on the block 0.05 above its base, give it a yaw of 360 times a value
                // from the level's random source, and add it to the level.
                entity = type.m_20615_(level);
                if (entity == null) return;
                entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.05, pos.m_123343_() + 0.5, level.m_213780_().m_188501_() * 360.0F, 0.0F);
                level.m_7967_(entity);
            }
            // Applies to an entity from either path, as long as it is an AgeableMob.
            if (entity instanceof AgeableMob ageable) {
                ageable.m_146762_(-24000);
            }
    }
}
