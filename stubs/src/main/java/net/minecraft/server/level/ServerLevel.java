// Stand-in for Minecraft's ServerLevel: ticks scheduled block ticks, entities and block entities, one game tick at a time.
package net.minecraft.server.level;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import host.Recorded;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel(MinecraftServer server) {
        super(false);
        server.levels().add(this);
    }

    public Entity m_8791_(UUID id) {
        return entities.stream().filter(e -> e.m_20148_().equals(id)).findFirst().orElse(null);
    }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Recorded.call("sendParticles " + particle.name() + " " + count);
        // Returns the count asked for; Minecraft returns how many players the particles were sent
        // to.
        return count;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        // Advances only game time, due scheduled ticks, entities and block entities; Minecraft's
        // level tick also runs weather, chunks and more.
        gameTime++;
        for (ScheduledTick tick : List.copyOf(scheduled)) {
            if (tick.due() > gameTime) continue;
            scheduled.remove(tick);
            BlockState state = m_8055_(tick.pos());
            if (state.m_60713_(tick.block())) tick.block().m_213897_(state, this, tick.pos(), f_46441_);
        }
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
        for (Map.Entry<BlockPos, BlockEntity> entry : List.copyOf(blockEntities.entrySet())) {
            BlockEntity blockEntity = entry.getValue();
            if (blockEntities.get(entry.getKey()) != blockEntity || !(blockEntity.m_58900_().m_60734_() instanceof EntityBlock block)) continue;
            BlockEntityTicker ticker = block.m_142354_(this, blockEntity.m_58900_(), blockEntity.m_58903_());
            if (ticker != null) ticker.m_155252_(this, entry.getKey(), blockEntity.m_58900_(), blockEntity);
        }
    }
}
