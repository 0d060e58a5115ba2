// Stand-in for Minecraft's Level: block states, block entities, entities and game time; sounds, particles and level events are recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import host.Recorded;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelReader {
    protected record ScheduledTick(BlockPos pos, Block block, long due) {}

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final List<ScheduledTick> scheduled = new ArrayList<>();
    protected long gameTime;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() { return f_46443_; }
    public RandomSource m_213780_() { return f_46441_; }
    public long m_46467_() { return gameTime; }
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    @Override
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    /**
     * The tick is only queued here, whereas Minecraft's level runs the block's tick once the delay
     * passes.
     */
    public void m_186460_(BlockPos pos, Block block, int delay) { scheduled.add(new ScheduledTick(pos, block, gameTime + delay)); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * The flags are ignored and true is returned even when nothing changes, whereas Minecraft
     * returns false then and uses the flags to notify neighbours and clients.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
                if (blockEntity != null) blockEntities.put(pos, blockEntity);
            }
            state.m_60734_().m_6807_(state, this, pos, old, false);
        }
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    // The position above the highest non-air block of the column
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        // The heightmap type is ignored, so every kind of block in the column counts the same.
        int top = blocks.keySet().stream().filter(p -> p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_())
                .mapToInt(p -> p.m_123342_() + 1).max().orElse(-64);
        return new BlockPos(pos.m_123341_(), top, pos.m_123343_());
    }

    /**
     * There is no duplicate check or join event here, whereas Minecraft can return false and
     * refuse the entity.
     */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        entity.onAddedToWorld();
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(area) && filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) { return m_6443_(type, area, e -> true); }

    public <T extends LivingEntity> T m_45963_(Class<? extends T> type, TargetingConditions conditions, LivingEntity source, double x, double y, double z, AABB area) {
        return m_6443_(type, area, e -> conditions.m_26885_(source, e)).stream()
                .min(Comparator.comparingDouble(e -> (e.m_20185_() - x) * (e.m_20185_() - x) + (e.m_20186_() - y) * (e.m_20186_() - y) + (e.m_20189_() - z) * (e.m_20189_() - z)))
                .orElse(null);
    }

    /**
     * Level events and sounds are only recorded here, not sent to nearby players as on Minecraft's
     * server.
     */
    public void m_46796_(int type, BlockPos pos, int data) { Recorded.call("levelEvent " + type + " " + pos + " " + data); }
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { Recorded.call("playSound " + sound.name() + " " + pos); }
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { Recorded.call("addParticle " + particle.name()); }
}
