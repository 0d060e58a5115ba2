/*
 * Boss-fight helper that runs for each server-side living tick while PfCompat reports the mod
 * loaded. It only acts on the prehistoricfauna "henos" entity, and only every 20th value of its
 * f_19797_ counter. Once the boss has a target, it works out the boss's health percentage and
 * spawns a fixed wave of land and cave sentinels at 70, 45, 15 and 3 percent, each wave once per
 * boss. Every summoned sentinel is tagged with the UUIDs of its boss and target. Every 60 ticks,
 * tagged sentinels near the boss are turned back onto that target.
 */
package com.y221.yapipaleofusion.compat.pf;

import com.y221.yapipaleofusion.YapiPaleofusion;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "yapipaleofusion")
public class GenossusSentinelController {

    private static final String PF = "prehistoricfauna";

    private static final ResourceLocation HENOS_ID = new ResourceLocation(PF, "henos");
    private static final ResourceLocation LAND_ID = new ResourceLocation(PF, "land_sentinel");
    private static final ResourceLocation CAVE_ID = new ResourceLocation(PF, "cave_sentinel");

    /**
     * The entity types are looked up lazily on the first tick event and cached for the rest of the
     * run. Ids missing from the registry stay null.
     */
    private static EntityType<?> CACHED_HENOS = null;
    private static EntityType<?> CACHED_LAND = null;
    private static EntityType<?> CACHED_CAVE = null;
    private static boolean typesCached = false;

    private static void resolveTypes() {
        if (typesCached) return;
        // containsKey is checked before getValue, so an id the registry does not have stays null
        // and is never resolved to some other type.
        CACHED_HENOS = ForgeRegistries.ENTITY_TYPES.containsKey(HENOS_ID) ? ForgeRegistries.ENTITY_TYPES.getValue(HENOS_ID) : null;
        CACHED_LAND = ForgeRegistries.ENTITY_TYPES.containsKey(LAND_ID) ? ForgeRegistries.ENTITY_TYPES.getValue(LAND_ID) : null;
        CACHED_CAVE = ForgeRegistries.ENTITY_TYPES.containsKey(CAVE_ID) ? ForgeRegistries.ENTITY_TYPES.getValue(CAVE_ID) : null;
        typesCached = true;
    }

    /**
     * These flags live in the boss's own persistent data, so each boss keeps its own record of
     * which waves have already fired.
     */
    private static final String KEY_PHASE70 = "pf_phase70";
    private static final String KEY_PHASE45 = "pf_phase45";
    private static final String KEY_PHASE15 = "pf_phase15";
    private static final String KEY_PHASE3  = "pf_phase3";

    /**
     * Summons carry their boss's UUID and target's UUID here, so reinforceAggro can tell this
     * boss's sentinels apart from any other sentinels.
     */
    private static final String KEY_OWNER_HENOS  = "pf_owner_henos";
    private static final String KEY_OWNER_TARGET = "pf_owner_target";

    private static final int TICK_INTERVAL = 20;
    /**
     * Both 60-tick checks run after the 20-tick gate on the same counter. A multiple of 60 is
     * always a multiple of 20, so these checks fire on every third evaluation.
     */
    private static final int TARGET_SEARCH_INTERVAL = 60;
    private static final int REINFORCE_INTERVAL = 60;
    private static final int REINFORCE_RADIUS = 48;
    private static final int TARGET_RADIUS = 40;

    private static final int SPAWN_RADIUS = 6;
    private static final int SPAWN_ATTEMPTS = 30;

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        if (!PfCompat.isLoaded()) {
            return;
        }

        resolveTypes();

        if (CACHED_HENOS == null) return;
        if (entity.m_6095_() != CACHED_HENOS) return;
        // For example, a counter of 40 continues past this line and 41 returns.
        if ((entity.f_19797_ % TICK_INTERVAL) != 0) return;

        LivingEntity target = findTarget(entity);
        // A boss without a target spawns no waves, even at low health. Any thresholds it has
        // already crossed fire once it finds a target.
        if (target == null) return;

        CompoundTag tag = entity.getPersistentData();

        float max = entity.m_21233_();
        // A max of zero or less returns here, which prevents a division by zero and a meaningless
        // percentage.
        if (max <= 0.0f) return;
        // The thresholds are checked independently, so a large hit can fire several waves in one
        // call. For example, 30 of 100 health gives 30 percent, which fires the 70 wave (2 land)
        // and the 45 wave (1 land, 1 cave) together.
        float percent = (entity.m_21223_() / max) * 100.0f;

        // Each health threshold triggers its sentinel wave only once, remembered in the boss's persistent data
        if (percent <= 70.0f && !tag.m_128471_(KEY_PHASE70)) {
            tag.m_128379_(KEY_PHASE70, true);
            spawnWave(level, entity, target, 0, 2);
        }

        if (percent <= 45.0f && !tag.m_128471_(KEY_PHASE45)) {
            tag.m_128379_(KEY_PHASE45, true);
            spawnWave(level, entity, target, 1, 1);
        }

        if (percent <= 15.0f && !tag.m_128471_(KEY_PHASE15)) {
            tag.m_128379_(KEY_PHASE15, true);
            spawnWave(level, entity, target, 2, 0);
        }

        if (percent <= 3.0f && !tag.m_128471_(KEY_PHASE3)) {
            tag.m_128379_(KEY_PHASE3, true);
            spawnWave(level, entity, target, 2, 2);
        }

        if ((entity.f_19797_ % REINFORCE_INTERVAL) == 0) {
            reinforceAggro(level, entity, target);
        }
    }

    /**
     * A mob counts only if its type matches a land or cave type that was actually resolved.
     */
    private static boolean isSentinel(Mob mob) {
        EntityType<?> type = mob.m_6095_();
        return (CACHED_LAND != null && type == CACHED_LAND) || (CACHED_CAVE != null && type == CACHED_CAVE);
    }

    /**
     * Each sentinel is spawned separately, and any that cannot be placed is skipped. A wave can
     * therefore come out smaller than landCount plus caveCount.
     */
    private static void spawnWave(
            ServerLevel level,
            LivingEntity boss,
            LivingEntity target,
            int landCount,
            int caveCount
    ) {
        for (int i = 0; i < landCount; i++) {
            spawnOne(level, boss, target, CACHED_LAND, LAND_ID);
        }
        for (int i = 0; i < caveCount; i++) {
            spawnOne(level, boss, target, CACHED_CAVE, CAVE_ID);
        }
    }

    private static void spawnOne(
            ServerLevel level,
            LivingEntity boss,
            LivingEntity target,
            EntityType<?> type,
            ResourceLocation mobId
    ) {
        // A type missing from the registry is logged once per spawn it was meant to make, and that
        // sentinel is skipped.
        if (type == null) {
            YapiPaleofusion.LOGGER.warn("[HenosWave] Missing EntityType for {}", mobId);
            return;
        }

        BlockPos pos = findSpawnPos(level, boss.m_20183_(), SPAWN_RADIUS);
        if (pos == null) return;

        Entity e = type.m_20615_(level);
        // The created entity is used only if it is a Mob, because targeting and persistent tagging
        // below need one.
        if (!(e instanceof Mob mob)) return;

        // The mob is centred on the block by adding 0.5 to x and z, and it gets a random yaw
        // between 0 and 360 degrees.
        mob.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0f, 0.0f);
        mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.TRIGGERED, null, null);
        level.m_7967_(mob);

        // The owner tags are written after the mob is added to the level. reinforceAggro depends
        // on both tags, so a mob missing either one is never reinforced.
        CompoundTag data = mob.getPersistentData();
        data.m_128362_(KEY_OWNER_HENOS, boss.m_20148_());
        data.m_128362_(KEY_OWNER_TARGET, target.m_20148_());

        mob.m_6710_(target);

        spawnDeathLikeParticles(level, pos);
    }

    /**
     * Searches a box around the boss, grown by 48 on each side, for mobs. Only sentinels whose
     * stored boss and target UUIDs both match the current pair are re-aimed, and only if their
     * target is null, fails m_6084_, or is a different entity.
     */
    private static void reinforceAggro(ServerLevel level, LivingEntity boss, LivingEntity target) {
        UUID bossId = boss.m_20148_();
        UUID targetId = target.m_20148_();

        AABB box = boss.m_20191_().m_82400_(REINFORCE_RADIUS);
        List<Mob> summons = level.m_45976_(Mob.class, box);

        for (Mob mob : summons) {
            if (!isSentinel(mob)) continue;

            CompoundTag data = mob.getPersistentData();
            if (!data.m_128403_(KEY_OWNER_HENOS) || !data.m_128403_(KEY_OWNER_TARGET)) continue;

            if (!bossId.equals(data.m_128342_(KEY_OWNER_HENOS))) continue;
            if (!targetId.equals(data.m_128342_(KEY_OWNER_TARGET))) continue;

            LivingEntity cur = mob.m_5448_();
            if (cur == null || !cur.m_6084_() || !targetId.equals(cur.m_20148_())) {
                mob.m_6710_(target);
            }
        }
    }

    /**
     * Tries up to 30 random columns around the centre, with each offset drawn with the bounds
     * -radius and radius + 1. In each column it takes the heightmap top, ignoring leaves, and
     * returns the first spot that passes every check below.
     */
    private static BlockPos findSpawnPos(ServerLevel level, BlockPos center, int radius) {
        for (int i = 0; i < SPAWN_ATTEMPTS; i++) {
            int x = center.m_123341_() + level.f_46441_.m_216339_(-radius, radius + 1);
            int z = center.m_123343_() + level.f_46441_.m_216339_(-radius, radius + 1);

            BlockPos pos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));

            // If the heightmap position fails the m_60795_ check, the candidate moves up one block
            // before the real checks.
            if (!level.m_8055_(pos).m_60795_()) {
                pos = pos.m_7494_();
            }

            // The spot and the block above it must both be clear under the block and fluid checks,
            // and the block beneath must fail m_60795_, so the sentinel has two free blocks and
            // something under it.
            if (!level.m_8055_(pos).m_60795_()) continue;
            if (!level.m_8055_(pos.m_7494_()).m_60795_()) continue;

            if (level.m_8055_(pos.m_7495_()).m_60795_()) continue;
            if (!level.m_6425_(pos).m_76178_()) continue;
            if (!level.m_6425_(pos.m_7494_()).m_76178_()) continue;

            return pos;
        }
        // Returns null after 30 failed columns, and spawnOne then skips that sentinel.
        return null;
    }

    /**
     * Spawns two bursts at the block: 35 particles of one type at its centre, and 12 of another
     * type 0.9 above its base with no speed.
     */
    private static void spawnDeathLikeParticles(ServerLevel level, BlockPos pos) {
        level.m_8767_(
                ParticleTypes.f_123759_,
                pos.m_123341_() + 0.5,
                pos.m_123342_() + 0.5,
                pos.m_123343_() + 0.5,
                35,
                0.35, 0.25, 0.35,
                0.02
        );

        level.m_8767_(
                ParticleTypes.f_123798_,
                pos.m_123341_() + 0.5,
                pos.m_123342_() + 0.9,
                pos.m_123343_() + 0.5,
                12,
                0.25, 0.25, 0.25,
                0.0
        );
    }

    /**
     * A target that is still set and passes m_6084_ is returned on every call. Without one, a
     * nearest-entity search runs in a box grown by 40 around the boss.
     */
    private static LivingEntity findTarget(LivingEntity boss) {
        if (boss instanceof Mob mob) {
            LivingEntity cur = mob.m_5448_();
            if (cur != null && cur.m_6084_()) return cur;
        }

        // With the 20-tick gate in front, a boss without a target searches only on every third
        // evaluation. For example, a counter of 80 returns null here, while 120 searches.
        if ((boss.f_19797_ % TARGET_SEARCH_INTERVAL) != 0) return null;

        return boss.m_9236_().m_45963_(
                LivingEntity.class,
                TargetingConditions.m_148352_(),
                boss,
                boss.m_20185_(),
                boss.m_20186_(),
                boss.m_20189_(),
                boss.m_20191_().m_82400_(TARGET_RADIUS)
        );
    }
}
