/*
 * Builds a small world for the tests: one server with one level where entities and players are
 * spawned, a stone floor is laid and ticks are run. Static helpers launch the mod through
 * HostLauncher, look up and register entity types, and call methods by name. Every type made by
 * mobType constructs TestMob, whose flag shows whether its m_6518_ override ran.
 */
package com.y221.yapipaleofusion;

import host.HostLauncher;

import java.lang.reflect.Method;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

// Test helpers: the mod launched through the host, a server with one level, mobs of the joined mods
class TestWorld {
    /**
     * Each TestWorld owns one server and one level, and spawn, player, stoneFloor and tick all
     * work on this pair.
     */
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = new ServerLevel(server);

    static HostLauncher.Launch launch(boolean client, String... mods) {
        try {
            return HostLauncher.launch(client, mods);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T get(IForgeRegistry<T> registry, String id) {
        return registry.getValue(new ResourceLocation(id));
    }

    // An entity type of a joined mod, registered as that mod would
    static EntityType<TestMob> mobType(String id) {
        // The type is registered in ForgeRegistries.ENTITY_TYPES under the same id it is built
        // with, so code that looks that id up, such as the incubator's spawnEntity, finds it.
        EntityType<TestMob> type = EntityType.Builder.m_20704_(TestMob::new, MobCategory.CREATURE).m_20699_(0.9F, 1.4F).m_20712_(id);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
        return type;
    }

    static Object call(Object target, String method) throws ReflectiveOperationException {
        // Only public no-argument methods are found, inherited ones included; any other name
        // throws NoSuchMethodException.
        Method m = target.getClass().getMethod(method);
        return m.invoke(target);
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        // The entity is created from the type for this level, placed at x, y, z with both float
        // arguments 0, and added to the level, then returned so the test can check it.
        T entity = type.m_20615_(level);
        entity.m_7678_(x, y, z, 0.0F, 0.0F);
        level.m_7967_(entity);
        return entity;
    }

    ServerPlayer player(double x, double y, double z, boolean creative) {
        ServerPlayer player = new ServerPlayer(server, level);
        player.m_7678_(x, y, z, 0.0F, 0.0F);
        // Creative mode is set on the object m_150110_ returns before the player is added to the
        // level.
        player.m_150110_().f_35937_ = creative;
        level.m_7967_(player);
        return player;
    }

    void stoneFloor(int radius) {
        for (int x = -radius; x <= radius; x++) {
            // Lays (2r+1)² blocks at y 0 around the origin; for example, radius 2 covers x and z
            // from -2 to 2, which is 25 blocks.
            for (int z = -radius; z <= radius; z++) level.m_7731_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_(), 3);
        }
    }

    void tick(int ticks) {
        // Makes one m_5705_ call per tick, each given a supplier that always answers true; a count
        // of 0 or less runs none.
        for (int i = 0; i < ticks; i++) server.m_5705_(() -> true);
    }

    static class TestMob extends AgeableMob {
        /**
         * Starts false and becomes true only when m_6518_ is called, which lets a test tell
         * whether spawning code ran that step.
         */
        boolean finalized;

        TestMob(EntityType<? extends TestMob> type, Level level) {
            super(type, level);
        }

        @Override
        public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
            return null;
        }

        @Override
        public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
            finalized = true;
            return data;
        }
    }
}
