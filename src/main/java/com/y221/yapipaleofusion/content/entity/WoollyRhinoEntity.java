/*
 * Implements an animal mob that stays passive as a calf and, as an adult, escalates from calm to
 * alert, threatening and a committed charge according to nearby players, damage and threats to
 * calves. The server tick counts down timers, checks personal space and nearby calves, works out
 * the aggro state, then runs the intimidation window and the charge phases. It publishes the
 * results through synced entity data, which the client tick turns into particles and the GeckoLib
 * controllers turn into animations. A separate step on the server limits how fast the body may
 * rotate, so the mob stops to turn in place or turns in wide arcs while running. Grudges link hurt
 * calves to adults nearby, a custom name chooses an alternate skin and drop table, and most timers
 * persist in NBT.
 */
package com.y221.yapipaleofusion.content.entity;

import com.y221.yapipaleofusion.content.entity.ai.WoollyRhinoMeleeGoal;
import com.y221.yapipaleofusion.registry.EntityRegistry;

import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class WoollyRhinoEntity extends Animal implements GeoEntity {

    /**
     * Only the ordinal travels, through DATA_AGGRO_STATE and getAggroStateId, so reordering these
     * constants changes what every synced id means.
     */
    private enum AggroState { CALM, ALERT, THREATENING, COMMITTED, POST_AGGRO }

    /**
     * Saved by name() in m_7380_ and restored with valueOf, so renaming a constant makes older
     * saves fall back to NONE on load.
     */
    private enum ChargePhase { NONE, WINDUP, ACTIVE, RECOVERY }

    /**
     * Each fixed id lets applySpeedModifier find and remove its own modifier. The two ids differ,
     * so both boosts can sit on the attribute at the same time.
     */
    private static final UUID ANGRY_SPEED_ID = UUID.fromString("8f7c1c1a-4f6a-4e38-9c5d-6c9c0ff6e2a1");
    private static final UUID CHARGE_SPEED_ID = UUID.fromString("3a1c2d4e-5f6a-7b8c-9d0e-1f2a3b4c5d6e");

    /**
     * ADDITION adds to the 0.18 base set in createAttributes. With no other modifiers the value
     * becomes 0.24 while angry and 0.32 during an active charge, since the angry boost is removed
     * during ACTIVE.
     */
    private static final AttributeModifier ANGRY_SPEED_BOOST = new AttributeModifier(
            ANGRY_SPEED_ID, "angry speed", 0.06D, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier CHARGE_SPEED_BOOST = new AttributeModifier(
            CHARGE_SPEED_ID, "charge speed", 0.14D, AttributeModifier.Operation.ADDITION);

    /**
     * Rewritten every adult server tick as aggro state != CALM, so ALERT counts as angry. It
     * drives isAngryEyes, the client snorts and the run animation.
     */
    private static final EntityDataAccessor<Boolean> DATA_ANGRY =
            SynchedEntityData.m_135353_(WoollyRhinoEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Set from the custom name at most once every 20 ticks. It chooses the drop table in m_7472_.
     */
    private static final EntityDataAccessor<Boolean> DATA_CORN =
            SynchedEntityData.m_135353_(WoollyRhinoEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Countdown for a blink: the server writes 2, then lowers it by one each tick, so readers see
     * a blink for two ticks.
     */
    private static final EntityDataAccessor<Integer> DATA_BLINK_TICKS =
            SynchedEntityData.m_135353_(WoollyRhinoEntity.class, EntityDataSerializers.f_135028_);

    /**
     * True for the 40-tick intimidation window. aiStep reads it to lock movement, and locomotion
     * shows idle while it is set.
     */
    private static final EntityDataAccessor<Boolean> DATA_INTIMIDATING =
            SynchedEntityData.m_135353_(WoollyRhinoEntity.class, EntityDataSerializers.f_135035_);

    /**
     * True only during the ACTIVE charge phase, never during windup or recovery.
     */
    private static final EntityDataAccessor<Boolean> DATA_CHARGING =
            SynchedEntityData.m_135353_(WoollyRhinoEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Holds an AggroState ordinal; getAggroState clamps it before indexing.
     */
    private static final EntityDataAccessor<Integer> DATA_AGGRO_STATE =
            SynchedEntityData.m_135353_(WoollyRhinoEntity.class, EntityDataSerializers.f_135028_);

    // Turn in place: 1 right, -1 left, 0 not turning
    private static final EntityDataAccessor<Float> DATA_TURN_DIRECTION =
            SynchedEntityData.m_135353_(WoollyRhinoEntity.class, EntityDataSerializers.f_135029_);

    /**
     * Compared against the custom name after trim and toUpperCase, so letter case and surrounding
     * spaces in the name do not matter.
     */
    private static final Set<String> CORN_NAMES = Set.of(
            "ZORVIK", "ZORVYK", "CORN", "KUKURUZA", "BADUN"
    );

    /**
     * Standing still with more than 45 degrees left to turn while wanting to move starts a locked
     * in-place turn.
     */
    private static final float TURN_STOP_THRESHOLD = 45.0F;
    /**
     * The lock releases once 12 degrees or less remain. At 2.25 degrees per tick, a 90-degree turn
     * needs 35 ticks, because 90 - 2.25 × 35 = 11.25.
     */
    private static final float TURN_READY_THRESHOLD = 12.0F;
    private static final float STAND_TURN_RATE = 2.25F;

    /**
     * Per-tick yaw caps while moving: 3.5 degrees near zero speed, 1.2 degrees at ARC_SPEED_FAST
     * or faster.
     */
    private static final float ARC_TURN_MAX_SLOW = 3.5F;
    private static final float ARC_TURN_MAX_FAST = 1.2F;
    private static final double ARC_SPEED_FAST = 0.20D;

    /**
     * Tick counts. An intimidation lasts 40 ticks, a new one cannot start for 200, windup takes 30
     * ticks, and a landed hit blocks another charge for 120. A charge that runs 60 ticks without
     * connecting ends as a miss.
     */
    private static final int INTIMIDATE_DURATION = 40;
    private static final int INTIMIDATE_COOLDOWN = 200;
    private static final int CHARGE_WINDUP = 30;
    private static final int CHARGE_COOLDOWN = 120;
    private static final int CHARGE_MAX_ACTIVE = 60;

    /**
     * tryStartCharge accepts a target only between 6 and 18 blocks away; closer targets are left
     * to the melee goal.
     */
    private static final double CHARGE_MIN_DIST = 6.0D;
    private static final double CHARGE_MAX_DIST = 18.0D;

    /**
     * Raised only through Math.max, so no event shortens an existing anger period. While it is
     * above zero, the state stays THREATENING with a target and POST_AGGRO without one.
     */
    private int angryTicks = 0;

    /**
     * The grudge pairs an attacker UUID with a countdown; serverTick clears the UUID on the tick
     * the countdown reaches zero. The player target goal accepts only this UUID.
     */
    private int grudgeTicks = 0;
    private UUID grudgeTarget = null;

    /**
     * intimidateTicks is not saved, so a reload ends any intimidation in progress. The cooldown is
     * saved.
     */
    private int intimidateTicks = 0;
    private int intimidateCooldown = 0;
    private int alertTicks = 0;
    private int threateningTicks = 0;
    private int postAggroTicks = 0;

    /**
     * chargeCooldown keeps counting down in serverTick whatever the phase, including during
     * recovery.
     */
    private int chargeCooldown = 0;
    private ChargePhase chargePhase = ChargePhase.NONE;
    private int chargeWindupTicks = 0;
    private int chargeRecoveryTicks = 0;
    private int chargeActiveTicks = 0;
    /**
     * Not saved. A phase restored from NBT therefore meets a null target, and the first
     * updateCharge cancels it.
     */
    private LivingEntity chargeTarget = null;

    /**
     * -1 means no blink is scheduled. m_6710_ resets it so the schedule starts over after anger.
     */
    private int nextBlinkAt = -1;
    /**
     * Rebuilt from scratch by aiStep each call; the writes in updateIntimidation and updateCharge
     * only last until then.
     */
    private boolean movementLockedForTurn = false;

    /**
     * Client-only snort schedule: -1 while calm, otherwise the tick count of the next snort.
     */
    private int nextSnortAt = -1;
    private boolean wasClientAngry = false;

    /**
     * Starts empty, so an unnamed rhino never rewrites DATA_CORN; a rewrite happens only when the
     * trimmed name changes.
     */
    private String lastNameSeen = "";

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public WoollyRhinoEntity(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /**
     * Base attribute values. The 0.18 entry is the attribute the two speed modifiers target in
     * applySpeedModifier.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 60.0D)
                .m_22268_(Attributes.f_22279_, 0.18D)
                .m_22268_(Attributes.f_22281_, 10.0D)
                .m_22268_(Attributes.f_22278_, 0.9D)
                .m_22268_(Attributes.f_22284_, 8.0D)
                .m_22268_(Attributes.f_22277_, 24.0D);
    }

    /**
     * Every accessor must be registered here with its default before any get or set call. A new
     * rhino starts calm, unblinking and not turning.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ANGRY, false);
        this.f_19804_.m_135372_(DATA_CORN, false);
        this.f_19804_.m_135372_(DATA_BLINK_TICKS, 0);
        this.f_19804_.m_135372_(DATA_INTIMIDATING, false);
        this.f_19804_.m_135372_(DATA_CHARGING, false);
        this.f_19804_.m_135372_(DATA_AGGRO_STATE, AggroState.CALM.ordinal());
        this.f_19804_.m_135372_(DATA_TURN_DIRECTION, 0.0F);
    }

    /**
     * Lower numbers take precedence. The first selector holds movement goals; the second holds the
     * goals that pick targets.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));

        // Both the start check and the continue check test the calf condition, so a calf that
        // grows up in the middle of a panic stops at once.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.35D) {
            @Override public boolean m_8036_() { return WoollyRhinoEntity.this.m_6162_() && super.m_8036_(); }
            @Override public boolean m_8045_() { return WoollyRhinoEntity.this.m_6162_() && super.m_8045_(); }
        });

        this.f_21345_.m_25352_(2, new WoollyRhinoMeleeGoal(this, 1.25D, true));

        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        // Uses the same item that m_6898_ accepts, so the item that tempts a rhino is also its
        // food.
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.1D,
                Ingredient.m_43929_(Items.f_151079_), false));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.05D));

        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

        // Limited to adults. A hurt calf instead calls notifyAdults and flees from m_6469_.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this) {
            @Override public boolean m_8036_() { return !WoollyRhinoEntity.this.m_6162_() && super.m_8036_(); }
            @Override public boolean m_8045_() { return !WoollyRhinoEntity.this.m_6162_() && super.m_8045_(); }
        });

        // Only targets the player this rhino currently holds a grudge against.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(
                this,
                Player.class,
                10,
                true,
                false,
                player -> !m_6162_() && grudgeTarget != null && grudgeTicks > 0 && player.m_20148_().equals(grudgeTarget)
        ));
    }

    /**
     * Calves always end up with a null target. For an adult on the server, any non-null target
     * guarantees at least 60 anger ticks. Only a target different from the previous one starts
     * intimidation, and only when the 200-tick cooldown has run out and no charge is in progress.
     * Setting the same target again refreshes anger but does not intimidate again.
     */
    @Override
    public void m_6710_(LivingEntity target) {
        if (this.m_6162_()) { super.m_6710_(null); return; }

        // Read before super replaces it, so the comparison below can tell a new target from a
        // repeated one.
        LivingEntity old = this.m_5448_();
        super.m_6710_(target);

        if (!m_9236_().f_46443_ && target != null) {
            angryTicks = Math.max(angryTicks, 60);
            nextBlinkAt = -1;

            if (old != target && intimidateCooldown <= 0 && chargePhase == ChargePhase.NONE) {
                threateningTicks = Math.max(threateningTicks, 30);
                intimidateTicks = INTIMIDATE_DURATION;
                intimidateCooldown = INTIMIDATE_COOLDOWN;
                this.f_19804_.m_135381_(DATA_INTIMIDATING, true);
                setAggroState(AggroState.THREATENING);
            }
        }
    }

    /**
     * Reacts only when super accepted the damage and only on the server. Attackers that are not
     * LivingEntity instances, such as those with a null causing entity, trigger nothing.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean result = super.m_6469_(source, amount);
        if (result && !m_9236_().f_46443_) {
            Entity attacker = source.m_7639_();
            if (attacker instanceof LivingEntity living) {
                if (m_6162_()) {
                    // Hurting a calf alerts nearby adults and makes the calf run.
                    notifyAdults(living);
                    fleeFromThreat(living, 10.0D, 1.45D);
                } else {
                    // Adult grudge against the attacker.
                    grudgeTarget = living.m_20148_();
                    grudgeTicks = 600; // ~30 sec
                    angryTicks = Math.max(angryTicks, 140);
                    threateningTicks = Math.max(threateningTicks, 40);
                    setAggroState(AggroState.THREATENING);
                    notifyCalves(living);
                }
            }
        }
        return result;
    }

    /**
     * Searches a box 18 blocks larger on each side. Each other adult gets the same grudge for at
     * least 600 ticks. Only an adult with no current target is retargeted, and through m_6710_, so
     * that adult may also start intimidating.
     */
    private void notifyAdults(LivingEntity threat) {
        AABB area = this.m_20191_().m_82400_(18.0D);
        java.util.List<WoollyRhinoEntity> adults = this.m_9236_().m_6443_(
                WoollyRhinoEntity.class, area, e -> !e.m_6162_() && e != this
        );
        for (WoollyRhinoEntity adult : adults) {
            adult.grudgeTarget = threat.m_20148_();
            adult.grudgeTicks = Math.max(adult.grudgeTicks, 600);
            adult.angryTicks = Math.max(adult.angryTicks, 120);
            if (adult.m_5448_() == null) adult.m_6710_(threat);
        }
    }

    /**
     * The direction points from the threat to this rhino. If the two positions coincide, a random
     * horizontal direction is used instead, since normalizing a zero vector gives no direction.
     * The vector is normalized with its vertical part included, so a threat mostly above or below
     * gives a shorter horizontal flight. The destination keeps the current height.
     */
    private void fleeFromThreat(LivingEntity threat, double distance, double speed) {
        Vec3 fleeDir = this.m_20182_().m_82546_(threat.m_20182_());
        if (fleeDir.m_82556_() < 1.0E-6) {
            fleeDir = new Vec3(this.f_19796_.m_188500_() - 0.5D, 0.0D, this.f_19796_.m_188500_() - 0.5D);
        }
        fleeDir = fleeDir.m_82541_();
        this.m_21573_().m_26519_(this.m_20185_() + fleeDir.f_82479_ * distance, this.m_20186_(), this.m_20189_() + fleeDir.f_82481_ * distance, speed);
    }

    /**
     * Calves in a 12-block margin each run 8 blocks from the threat at speed 1.4. The adults
     * themselves do not move here.
     */
    private void notifyCalves(LivingEntity threat) {
        AABB area = this.m_20191_().m_82400_(12.0D);
        java.util.List<WoollyRhinoEntity> calves = this.m_9236_().m_6443_(
                WoollyRhinoEntity.class, area, e -> e.m_6162_() && e != this
        );
        for (WoollyRhinoEntity calf : calves) {
            calf.fleeFromThreat(threat, 8.0D, 1.4D);
        }
    }

    /**
     * Runs every 20 ticks from serverTick, and only for an adult with no target that is not
     * charging. Calves are scanned in a 10-block margin, and for each calf only the first player
     * in a 6-block box around it counts, not the nearest. The first calf that triggers a reaction
     * ends the scan.
     */
    private void checkCalfProtection() {
        if (this.m_6162_() || this.m_5448_() != null || isChargeBusy()) return;

        AABB area = this.m_20191_().m_82400_(10.0D);
        java.util.List<WoollyRhinoEntity> calves = this.m_9236_().m_6443_(
                WoollyRhinoEntity.class, area, e -> e.m_6162_() && e != this
        );

        if (calves.isEmpty()) return;

        for (WoollyRhinoEntity calf : calves) {
            AABB calfArea = calf.m_20191_().m_82400_(6.0D);
            java.util.List<Player> threats = this.m_9236_().m_6443_(
                    Player.class, calfArea, p -> !p.m_7500_() && !p.m_5833_()
            );
            if (threats.isEmpty()) continue;
            Player player = threats.get(0);
            // Squared distances: under 9 means within 3 blocks, which gives THREATENING and a
            // target. Under 36 means within 6 blocks, which only gives ALERT and a look. A player
            // in a corner of the box can be more than 6 blocks away and cause nothing.
            if (player.m_20280_(calf) < 9.0D) {
                alertTicks = Math.max(alertTicks, 30);
                threateningTicks = Math.max(threateningTicks, 25);
                setAggroState(AggroState.THREATENING);
                this.m_6710_(player);
                return;
            }
            if (player.m_20280_(calf) < 36.0D) {
                alertTicks = Math.max(alertTicks, 50);
                setAggroState(AggroState.ALERT);
                this.m_21563_().m_24960_(player, 20.0F, 20.0F);
                return;
            }
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Checking on tick 1 gives a named rhino its skin right after it appears, instead of up to
        // 20 ticks later.
        if (!m_9236_().f_46443_ && (f_19797_ == 1 || f_19797_ % 20 == 0)) {
            String current = m_8077_() ? m_7770_().getString().trim() : "";
            if (!current.equals(lastNameSeen)) {
                lastNameSeen = current;
                this.f_19804_.m_135381_(DATA_CORN, !current.isEmpty() && CORN_NAMES.contains(current.toUpperCase()));
            }
        }

        // The server runs the state logic. The client only reads the synced flags to produce
        // visuals.
        if (!m_9236_().f_46443_) serverTick();
        else clientTick();
    }

    private void serverTick() {
        LivingEntity t = this.m_5448_();
        // A target that fails m_6084_ is cleared before the timers run, so the updates below never
        // act on it.
        if (t != null && !t.m_6084_()) { super.m_6710_(null); t = null; }

        if (angryTicks > 0) angryTicks--;
        if (grudgeTicks > 0) grudgeTicks--;
        if (intimidateCooldown > 0) intimidateCooldown--;
        if (chargeCooldown > 0) chargeCooldown--;
        if (alertTicks > 0) alertTicks--;
        if (threateningTicks > 0) threateningTicks--;
        if (postAggroTicks > 0) postAggroTicks--;
        // Clearing the UUID here means the player goal's filter fails from this tick on.
        if (grudgeTicks <= 0) grudgeTarget = null;

        // Calves are reset every tick: flags off, state CALM, charge cancelled. The adult logic
        // below is skipped, so calves also never blink through this path.
        if (this.m_6162_()) {
            this.f_19804_.m_135381_(DATA_ANGRY, false);
            this.f_19804_.m_135381_(DATA_INTIMIDATING, false);
            this.f_19804_.m_135381_(DATA_CHARGING, false);
            setAggroState(AggroState.CALM);
            cancelCharge();
            return;
        }

        // Adult-only social rules and aggression flow.
        checkPersonalSpace();
        updateAggroState();
        updateIntimidation();
        updateCharge();
        if (f_19797_ % 20 == 0) checkCalfProtection();

        boolean angryNow = getAggroState() != AggroState.CALM;
        this.f_19804_.m_135381_(DATA_ANGRY, angryNow);
        // During ACTIVE the angry boost is removed so that it does not stack with the charge
        // boost.
        applySpeedModifier(ANGRY_SPEED_ID, ANGRY_SPEED_BOOST, angryNow && chargePhase != ChargePhase.ACTIVE);

        int blink = this.f_19804_.m_135370_(DATA_BLINK_TICKS);
        // The countdown runs even while angry, so a blink that has started always finishes.
        if (blink > 0) this.f_19804_.m_135381_(DATA_BLINK_TICKS, blink - 1);

        if (!angryNow) {
            // Blinks are scheduled 180 ticks plus a random offset from m_188503_(61) ahead, and
            // only while calm.
            if (nextBlinkAt < 0) nextBlinkAt = f_19797_ + 180 + this.f_19796_.m_188503_(61);
            if (f_19797_ >= nextBlinkAt) {
                this.f_19804_.m_135381_(DATA_BLINK_TICKS, 2);
                nextBlinkAt = f_19797_ + 180 + this.f_19796_.m_188503_(61);
            }
        }
    }

    /**
     * Uses only the nearest player in an 8-block margin that passes two player checks. Within 3
     * blocks it targets that player (if no target is set), raises timers and threatens. Between 3
     * and 6 blocks it only reacts when the player is in front: for example, at 5 blocks straight
     * ahead the dot product is 1 and gives ALERT, while directly behind it is -1 and gives
     * nothing. It does nothing during a charge.
     */
    private void checkPersonalSpace() {
        if (this.m_6162_() || isChargeBusy()) return;

        AABB area = this.m_20191_().m_82400_(8.0D);
        java.util.List<Player> nearby = this.m_9236_().m_6443_(
                Player.class, area, p -> !p.m_7500_() && !p.m_5833_()
        );

        if (nearby.isEmpty()) return;

        Player closest = null;
        double best = Double.MAX_VALUE;
        for (Player p : nearby) {
            double d = this.m_20280_(p);
            if (d < best) { best = d; closest = p; }
        }
        if (closest == null) return;

        double dist = Math.sqrt(best);
        Vec3 to = closest.m_20182_().m_82546_(this.m_20182_());
        Vec3 forward = forwardFromBodyYaw();
        Vec3 flatTo = new Vec3(to.f_82479_, 0.0D, to.f_82481_);
        if (flatTo.m_82556_() > 1.0E-6) flatTo = flatTo.m_82541_();
        // A player straight above leaves no horizontal offset. The dot product is then 0, which
        // counts as not in front.
        double frontalDot = flatTo.m_82556_() > 1.0E-6 ? forward.m_82526_(flatTo) : 0.0D;

        if (dist <= 3.0D) {
            if (this.m_5448_() == null) this.m_6710_(closest);
            threateningTicks = Math.max(threateningTicks, 30);
            angryTicks = Math.max(angryTicks, 80);
            setAggroState(AggroState.THREATENING);
        } else if (dist <= 6.0D && frontalDot > 0.20D) {
            alertTicks = Math.max(alertTicks, 40);
            // ALERT replaces only CALM, so a stronger state is never lowered here.
            if (getAggroState() == AggroState.CALM) setAggroState(AggroState.ALERT);
            this.m_21563_().m_24960_(closest, 20.0F, 20.0F);
        }
    }

    /**
     * Rules are checked in priority order. Windup or active charge gives COMMITTED. Having a
     * target gives THREATENING while either anger timer runs, otherwise ALERT. Without a target,
     * postAggroTicks or angryTicks give POST_AGGRO, then alertTicks gives ALERT, and anything else
     * is CALM. RECOVERY is not COMMITTED and falls through to the target rules.
     */
    private void updateAggroState() {
        if (m_6162_()) {
            setAggroState(AggroState.CALM);
            return;
        }

        if (chargePhase == ChargePhase.ACTIVE || chargePhase == ChargePhase.WINDUP) {
            setAggroState(AggroState.COMMITTED);
            return;
        }

        if (this.m_5448_() != null) {
            if (threateningTicks > 0 || angryTicks > 0) setAggroState(AggroState.THREATENING);
            else setAggroState(AggroState.ALERT);
            return;
        }

        if (postAggroTicks > 0 || angryTicks > 0) {
            setAggroState(AggroState.POST_AGGRO);
            return;
        }

        if (alertTicks > 0) setAggroState(AggroState.ALERT);
        else setAggroState(AggroState.CALM);
    }

    /**
     * Links intimidation to the charge: when the 40 ticks run out, the flag drops and one charge
     * attempt is made at the current target. If range, facing or cooldown rule it out, a charge
     * can only start later through the random retry in updateCharge.
     */
    private void updateIntimidation() {
        if (intimidateTicks > 0) {
            intimidateTicks--;
            movementLockedForTurn = true;
            if (intimidateTicks <= 0) {
                this.f_19804_.m_135381_(DATA_INTIMIDATING, false);
                LivingEntity target = this.m_5448_();
                if (target != null) tryStartCharge(target);
            }
        } else {
            this.f_19804_.m_135381_(DATA_INTIMIDATING, false);
        }
    }

    /**
     * Adds the modifier only if its id is absent and removes it only if present, so it can be
     * called every tick without stacking. A missing attribute makes it do nothing.
     */
    private void applySpeedModifier(UUID id, AttributeModifier mod, boolean shouldHave) {
        AttributeInstance attr = this.m_21051_(Attributes.f_22279_);
        if (attr == null) return;
        boolean has = attr.m_22111_(id) != null;
        if (shouldHave && !has) attr.m_22118_(mod);
        if (!shouldHave && has) attr.m_22120_(id);
    }


    /**
     * Requires an adult, no cooldown, no charge in progress, a target 6 to 18 blocks away, and a
     * facing dot of at least 0.15. A target 10 blocks straight ahead passes. The same target
     * beside the rhino gives a dot near 0 and fails. DATA_CHARGING stays false until the windup
     * ends.
     */
    private void tryStartCharge(LivingEntity target) {
        if (this.m_6162_() || chargeCooldown > 0 || isChargeBusy()) return;

        double dist = this.m_20270_(target);
        if (dist < CHARGE_MIN_DIST) return;
        if (dist > CHARGE_MAX_DIST) return;

        Vec3 to = target.m_20182_().m_82546_(this.m_20182_());
        Vec3 flatTo = new Vec3(to.f_82479_, 0.0D, to.f_82481_);
        if (flatTo.m_82556_() < 1.0E-6) return;
        flatTo = flatTo.m_82541_();
        double frontalDot = forwardFromBodyYaw().m_82526_(flatTo);
        if (frontalDot < 0.15D) return;

        chargePhase = ChargePhase.WINDUP;
        chargeWindupTicks = CHARGE_WINDUP;
        chargeRecoveryTicks = 0;
        chargeTarget = target;
        this.f_19804_.m_135381_(DATA_CHARGING, false);
        setAggroState(AggroState.COMMITTED);
    }

    /**
     * With no charge, it makes sure the charge boost is gone. It then tries a charge only on ticks
     * divisible by 40 when m_188501_() is below 0.55, and only while a target exists, the cooldown
     * is over, no intimidation is running and threateningTicks is positive.
     */
    private void updateCharge() {
        if (chargePhase == ChargePhase.NONE) {
            applySpeedModifier(CHARGE_SPEED_ID, CHARGE_SPEED_BOOST, false);
            LivingEntity target = this.m_5448_();
            if (target != null && chargeCooldown <= 0 && intimidateTicks <= 0 && threateningTicks > 0 && f_19797_ % 40 == 0 && this.f_19796_.m_188501_() < 0.55F) {
                tryStartCharge(target);
            }
            return;
        }

        LivingEntity ct = chargeTarget;
        // Any change of target, including one made by the target goals, aborts the charge. It
        // leaves 50 ticks of POST_AGGRO.
        if (ct == null || !ct.m_6084_() || !ct.isAddedToWorld() || ct != this.m_5448_()) {
            cancelCharge();
            postAggroTicks = 50;
            return;
        }

        switch (chargePhase) {
            // Windup keeps the rhino still and turns its look toward the target for 30 ticks, then
            // switches to ACTIVE with a 60-tick budget.
            case WINDUP -> {
                chargeWindupTicks--;
                movementLockedForTurn = true;
                this.m_21573_().m_26573_();
                this.m_21563_().m_24960_(ct, 30.0F, 30.0F);
                applySpeedModifier(CHARGE_SPEED_ID, CHARGE_SPEED_BOOST, false);
                if (chargeWindupTicks <= 0) {
                    chargePhase = ChargePhase.ACTIVE;
                    chargeActiveTicks = CHARGE_MAX_ACTIVE;
                    this.f_19804_.m_135381_(DATA_CHARGING, true);
                }
            }
            // The path to the target is recomputed every tick at speed 2.2, on top of the charge
            // boost to the attribute.
            case ACTIVE -> {
                this.f_19804_.m_135381_(DATA_CHARGING, true);
                applySpeedModifier(CHARGE_SPEED_ID, CHARGE_SPEED_BOOST, true);
                this.m_21573_().m_5624_(ct, 2.2D);
                if (this.m_20270_(ct) < 2.8D) {
                    this.triggerAnim("attack", "headbutt_swing");
                    // Calls super directly because this class's own m_7327_ refuses while a charge
                    // is busy. The knockback and recovery below run even if super reports no hit.
                    super.m_7327_(ct);
                    angryTicks = Math.max(angryTicks, 90);
                    Vec3 dir = ct.m_20182_().m_82546_(this.m_20182_());
                    dir = new Vec3(dir.f_82479_, 0.0D, dir.f_82481_);
                    if (dir.m_82556_() > 1.0E-6) dir = dir.m_82541_();
                    // The push is added to the target's velocity. A target due east of the rhino
                    // gains (1.9, 0.45, 0).
                    ct.m_20256_(ct.m_20184_().m_82520_(dir.f_82479_ * 1.9D, 0.45D, dir.f_82481_ * 1.9D));
                    chargePhase = ChargePhase.RECOVERY;
                    chargeRecoveryTicks = 16;
                    this.f_19804_.m_135381_(DATA_CHARGING, false);
                    applySpeedModifier(CHARGE_SPEED_ID, CHARGE_SPEED_BOOST, false);
                    chargeCooldown = CHARGE_COOLDOWN;
                    postAggroTicks = 60;
                } else if (this.m_20270_(ct) > 22.0D || --chargeActiveTicks <= 0) {
                    chargePhase = ChargePhase.RECOVERY;
                    chargeRecoveryTicks = 20;
                    this.f_19804_.m_135381_(DATA_CHARGING, false);
                    applySpeedModifier(CHARGE_SPEED_ID, CHARGE_SPEED_BOOST, false);
                    chargeCooldown = 60;
                    postAggroTicks = 70;
                }
            }
            // Recovery holds the rhino still. Once it ends, cancelCharge returns to NONE, and
            // chargeCooldown keeps running separately.
            case RECOVERY -> {
                chargeRecoveryTicks--;
                movementLockedForTurn = true;
                this.m_21573_().m_26573_();
                this.f_19804_.m_135381_(DATA_CHARGING, false);
                applySpeedModifier(CHARGE_SPEED_ID, CHARGE_SPEED_BOOST, false);
                if (chargeRecoveryTicks <= 0) cancelCharge();
            }
            default -> { }
        }
    }

    /**
     * Leaves chargeCooldown and chargeActiveTicks alone. ACTIVE sets the latter again before using
     * it.
     */
    private void cancelCharge() {
        chargePhase = ChargePhase.NONE;
        chargeWindupTicks = 0;
        chargeRecoveryTicks = 0;
        chargeTarget = null;
        this.f_19804_.m_135381_(DATA_CHARGING, false);
        applySpeedModifier(CHARGE_SPEED_ID, CHARGE_SPEED_BOOST, false);
    }

    /**
     * Reads only synced flags, since the server-side fields are not updated on this side.
     * Intimidation gives 6 slow particles at the feet every 8 ticks. A charge gives 5 every 3
     * ticks, moving against the rhino's motion so they trail behind it.
     */
    private void clientTick() {
        boolean intimidating = this.f_19804_.m_135370_(DATA_INTIMIDATING);
        boolean charging = this.f_19804_.m_135370_(DATA_CHARGING);
        boolean angry = this.f_19804_.m_135370_(DATA_ANGRY);

        if (intimidating && f_19797_ % 8 == 0) {
            for (int i = 0; i < 6; i++) {
                m_9236_().m_7106_(ParticleTypes.f_123796_,
                        this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(),
                        this.m_20186_() + 0.10D,
                        this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(),
                        (this.f_19796_.m_188500_() - 0.5D) * 0.05D,
                        0.02D,
                        (this.f_19796_.m_188500_() - 0.5D) * 0.05D);
            }
        }

        if (charging && f_19797_ % 3 == 0) {
            for (int i = 0; i < 5; i++) {
                m_9236_().m_7106_(ParticleTypes.f_123796_,
                        this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(),
                        this.m_20186_() + 0.10D,
                        this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(),
                        -this.m_20184_().f_82479_ * 0.6D,
                        0.02D,
                        -this.m_20184_().f_82481_ * 0.6D);
            }
        }

        // The first snort comes on the tick the angry flag turns on, then one every 120 ticks plus
        // a random offset from m_188503_(121). wasClientAngry detects the turning-on edge, and
        // setting nextSnortAt to -1 while calm restarts the schedule next time.
        if (angry && !wasClientAngry) {
            emitSnort();
            nextSnortAt = f_19797_ + 120 + this.f_19796_.m_188503_(121);
        }
        if (angry && nextSnortAt > 0 && f_19797_ >= nextSnortAt) {
            emitSnort();
            nextSnortAt = f_19797_ + 120 + this.f_19796_.m_188503_(121);
        }
        if (!angry) nextSnortAt = -1;
        wasClientAngry = angry;
    }

    /**
     * Ten particles appear 0.95 blocks ahead along the look vector and 1.10 up, drifting forward.
     * Nothing is emitted while m_20072_() is true.
     */
    private void emitSnort() {
        if (m_20072_()) return;
        Vec3 look = this.m_20154_();
        double x = this.m_20185_() + look.f_82479_ * 0.95D;
        double y = this.m_20186_() + 1.10D;
        double z = this.m_20189_() + look.f_82481_ * 0.95D;
        for (int i = 0; i < 10; i++) {
            m_9236_().m_7106_(ParticleTypes.f_123796_,
                    x + (this.f_19796_.m_188500_() - 0.5D) * 0.12D,
                    y + (this.f_19796_.m_188500_() - 0.5D) * 0.08D,
                    z + (this.f_19796_.m_188500_() - 0.5D) * 0.12D,
                    look.f_82479_ * 0.04D,
                    0.01D,
                    look.f_82481_ * 0.04D);
        }
    }

    /**
     * Limits turning on the server only. It computes the yaw difference to computeDesiredBodyYaw,
     * locks movement during windup, recovery, intimidation, or a stationary turn of more than 45
     * degrees, and otherwise limits the per-tick yaw change. Over a 40-tick intimidation this
     * allows at most 90 degrees of rotation toward the target.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_9236_().f_46443_) return;

        float bodyYaw = this.m_146908_();
        float desiredYaw = computeDesiredBodyYaw();
        float angleDiff = Mth.m_14177_(desiredYaw - bodyYaw);
        float absAngle = Math.abs(angleDiff);

        boolean wantsToMove = wantsToMoveNow();
        // Same motion test as locomotion, so the physics and the animation agree on when the rhino
        // counts as moving.
        boolean movingNow = this.m_20184_().m_165925_() > 0.0008D;

        movementLockedForTurn = false;
        if (isChargeWindup() || isChargeRecovery() || this.f_19804_.m_135370_(DATA_INTIMIDATING)) {
            movementLockedForTurn = true;
        }

        if (!movingNow && wantsToMove && absAngle > TURN_STOP_THRESHOLD) {
            movementLockedForTurn = true;
            this.f_19804_.m_135381_(DATA_TURN_DIRECTION, angleDiff > 0.0F ? 1.0F : -1.0F);
        }

        // While locked, navigation stops every tick. Yaw, body yaw and head yaw all move together
        // by at most 2.25 degrees. The turn direction stays set until 12 degrees or less remain.
        if (movementLockedForTurn) {
            this.m_21573_().m_26573_();
            float step = Mth.m_14036_(angleDiff, -STAND_TURN_RATE, STAND_TURN_RATE);
            float newYaw = bodyYaw + step;
            this.m_146922_(newYaw);
            this.f_20883_ = newYaw;
            this.m_5616_(newYaw);
            if (Math.abs(Mth.m_14177_(desiredYaw - newYaw)) <= TURN_READY_THRESHOLD) {
                this.f_19804_.m_135381_(DATA_TURN_DIRECTION, 0.0F);
                this.movementLockedForTurn = false;
            } else {
                this.f_19804_.m_135381_(DATA_TURN_DIRECTION, angleDiff > 0.0F ? 1.0F : -1.0F);
            }
            return;
        }

        // Turns at the same rate as in place but leaves navigation running and shows no turn
        // animation.
        if (!movingNow) {
            // Standing still: turn towards the desired yaw at the standing turn rate.
            this.f_19804_.m_135381_(DATA_TURN_DIRECTION, 0.0F);
            float newYaw = bodyYaw + Mth.m_14036_(angleDiff, -STAND_TURN_RATE, STAND_TURN_RATE);
            this.m_146922_(newYaw);
            this.f_20883_ = newYaw;
            this.m_5616_(newYaw);
            return;
        }

        this.f_19804_.m_135381_(DATA_TURN_DIRECTION, 0.0F);

        // Moving: the faster the rhino goes, the wider its turning arc.
        double hSpeed = this.m_20184_().m_165924_();
        // Turning limit scales with speed: t = hSpeed / 0.20, clamped to 0..1. At 0.10 the cap
        // lies between 3.5 and 1.2 degrees, and at 0.20 or more it is 1.2.
        float t = (float) Mth.m_14008_(hSpeed / ARC_SPEED_FAST, 0.0D, 1.0D);
        float maxTurn = Mth.m_14179_(t, ARC_TURN_MAX_SLOW, ARC_TURN_MAX_FAST);
        float newYaw = bodyYaw + Mth.m_14036_(angleDiff, -maxTurn, maxTurn);
        this.m_146922_(newYaw);
        this.f_20883_ = newYaw;
        // The head moves from its current yaw toward the new body yaw through Mth.m_14148_ with a
        // 5.0 limit, instead of snapping to it.
        this.m_5616_(Mth.m_14148_(this.m_6080_(), newYaw, 5.0F));
    }

    /**
     * True during an active charge, while navigation reports m_26571_ false, or while a target is
     * more than 2.6 blocks away.
     */
    private boolean wantsToMoveNow() {
        if (isChargeActive()) return true;
        if (!this.m_21573_().m_26571_()) return true;
        LivingEntity target = this.m_5448_();
        return target != null && this.m_20270_(target) > 2.6D;
    }

    /**
     * The charge target wins during windup and active phases. Otherwise the current target is
     * used, and with neither it returns m_6080_(). The heading is m_14136_(dz, dx) converted from
     * radians to degrees, minus 90.
     */
    private float computeDesiredBodyYaw() {
        if (chargeTarget != null && (isChargeWindup() || isChargeActive())) {
            Vec3 d = chargeTarget.m_20182_().m_82546_(this.m_20182_());
            return (float)(Mth.m_14136_(d.f_82481_, d.f_82479_) * (180.0D / Math.PI)) - 90.0F;
        }
        LivingEntity tgt = this.m_5448_();
        if (tgt != null) {
            Vec3 d = tgt.m_20182_().m_82546_(this.m_20182_());
            return (float)(Mth.m_14136_(d.f_82481_, d.f_82479_) * (180.0D / Math.PI)) - 90.0F;
        }
        return this.m_6080_();
    }

    /**
     * Built from f_20883_, which aiStep keeps equal to the yaw it sets. The result is horizontal
     * and unit length, for the facing dot products in personal space, charge start and attack
     * selection.
     */
    private Vec3 forwardFromBodyYaw() {
        float r = this.f_20883_ * ((float)Math.PI / 180F);
        return new Vec3(-Mth.m_14031_(r), 0.0D, Mth.m_14089_(r)).m_82541_();
    }

    /**
     * Refuses for calves and during any charge phase, so while a charge is in progress only the
     * charge's direct super call deals damage. On a hit it picks an animation from the target's
     * bearing: a target straight behind gives a dot of -1, below -0.40, so back_kick plays.
     * Otherwise m_188499_() chooses between jab and swing.
     */
    @Override
    public boolean m_7327_(Entity target) {
        if (this.m_6162_() || isChargeBusy()) return false;

        boolean ok = super.m_7327_(target);
        if (!ok) return false;

        angryTicks = Math.max(angryTicks, 60);
        threateningTicks = Math.max(threateningTicks, 20);

        Vec3 to = target.m_20182_().m_82546_(this.m_20182_());
        to = new Vec3(to.f_82479_, 0.0D, to.f_82481_);
        if (to.m_82556_() > 1.0E-6) to = to.m_82541_();

        if (forwardFromBodyYaw().m_82526_(to) < -0.40D) {
            this.triggerAnim("attack", "back_kick");
        } else {
            this.triggerAnim("attack", this.f_19796_.m_188499_() ? "headbutt_jab" : "headbutt_swing");
        }
        return true;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    /**
     * Transition ticks are 4, 2 and 1. The attack controller's handler always returns STOP, so it
     * plays only animations started through triggerAnim, and the names used there must match these
     * triggerable names.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar c) {
        c.add(new AnimationController<>(this, "locomotion", 4, this::locomotion));
        c.add(new AnimationController<>(this, "turn", 2, this::turnInPlace));
        c.add(new AnimationController<>(this, "attack", 1, state -> PlayState.STOP)
                .triggerableAnim("headbutt_jab", RawAnimation.begin().thenPlay("headbutt_jab"))
                .triggerableAnim("headbutt_swing", RawAnimation.begin().thenPlay("headbutt_swing"))
                .triggerableAnim("back_kick", RawAnimation.begin().thenPlay("back_kick")));
    }

    /**
     * Priority: intimidating shows idle even if moving, standing still shows idle, then active
     * charge runs. Otherwise it runs when angry or when horizontal speed exceeds 0.14, and walks
     * in other cases.
     */
    private <T extends GeoEntity> PlayState locomotion(AnimationState<T> s) {
        boolean moving = this.m_20184_().m_165925_() > 0.0008D;
        if (this.f_19804_.m_135370_(DATA_INTIMIDATING)) {
            s.setAnimation(RawAnimation.begin().thenLoop("idle"));
            return PlayState.CONTINUE;
        }
        if (!moving) {
            s.setAnimation(RawAnimation.begin().thenLoop("idle"));
            return PlayState.CONTINUE;
        }
        if (isChargeActive()) {
            s.setAnimation(RawAnimation.begin().thenLoop("run_heavy_rhino"));
            return PlayState.CONTINUE;
        }
        boolean angry = this.f_19804_.m_135370_(DATA_ANGRY);
        double sp = this.m_20184_().m_165924_();
        s.setAnimation((angry || sp > 0.14D) ? RawAnimation.begin().thenLoop("run_heavy_rhino") : RawAnimation.begin().thenLoop("walk_heavy_v2"));
        return PlayState.CONTINUE;
    }

    /**
     * Driven only by the synced turn direction: positive plays the right turn, negative the left,
     * and 0 stops the controller.
     */
    private <T extends GeoEntity> PlayState turnInPlace(AnimationState<T> s) {
        if (!isTurningInPlace()) return PlayState.STOP;
        s.setAnimation(getTurnDirection() > 0.0F
                ? RawAnimation.begin().thenLoop("turn_right_in_place")
                : RawAnimation.begin().thenLoop("turn_left_in_place"));
        return PlayState.CONTINUE;
    }

    @Override
    public boolean m_6898_(ItemStack s) { return s.m_150930_(Items.f_151079_); }

    /**
     * Creates the offspring from the registered type and passes m_6863_(true) to it. A null result
     * from creation is returned unchanged.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        WoollyRhinoEntity baby = EntityRegistry.WOOLLY_RHINO.get().m_20615_(level);
        if (baby != null) baby.m_6863_(true);
        return baby;
    }

    /**
     * Runs on the server only. The synced skin flag picks one of two fixed tables. Looting adds
     * extra items only to the stacks that call lootingBonus.
     */
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        if (this.m_9236_().f_46443_) return;

        if (isCornSkin()) {
            this.dropItem(Items.f_42276_, this.f_19796_.m_188503_(2));
            this.dropItem(Items.f_42500_, this.f_19796_.m_188503_(3) + lootingBonus(0, looting, 1));
            this.dropItem(Items.f_41874_, this.f_19796_.m_188503_(3));
            this.dropItem(Items.f_42405_, 1 + this.f_19796_.m_188503_(4) + lootingBonus(0, looting, 1));
            this.dropItem(Items.f_42404_, 2 + this.f_19796_.m_188503_(7) + lootingBonus(0, looting, 2));
        } else {
            this.dropItem(Items.f_41935_, this.f_19796_.m_188503_(3));
            this.dropItem(Items.f_42500_, 2 + this.f_19796_.m_188503_(2) + lootingBonus(0, looting, 1));
            this.dropItem(Items.f_42579_, 4 + this.f_19796_.m_188503_(3) + lootingBonus(0, looting, 2));
            this.dropItem(Items.f_42262_, this.f_19796_.m_188503_(2));
        }
    }

    /**
     * A roll of zero drops nothing, so m_188503_(2) drops an item about half the time, never a
     * stack of zero.
     */
    private void dropItem(Item item, int count) { if (count > 0) this.m_19983_(new ItemStack(item, count)); }
    /**
     * With no looting it adds nothing. Otherwise it returns min plus m_188503_(looting ×
     * maxExtraPerLooting + 1); for example, looting 3 with 2 per level uses m_188503_(7).
     */
    private int lootingBonus(int min, int looting, int maxExtraPerLooting) { if (looting <= 0) return 0; return this.f_19796_.m_188503_(looting * maxExtraPerLooting + 1) + min; }

    /**
     * Intimidation progress, the charge sub-timers, the charge target and the synced flags are not
     * written. They start from defaults or are recomputed after loading.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("AngryTicks", angryTicks);
        tag.m_128405_("GrudgeTicks", grudgeTicks);
        if (grudgeTarget != null) tag.m_128362_("GrudgeTarget", grudgeTarget);
        tag.m_128405_("IntimidateCooldown", intimidateCooldown);
        tag.m_128405_("AlertTicks", alertTicks);
        tag.m_128405_("ThreateningTicks", threateningTicks);
        tag.m_128405_("PostAggroTicks", postAggroTicks);
        tag.m_128405_("ChargeCooldown", chargeCooldown);
        tag.m_128359_("ChargePhase", chargePhase.name());
    }

    /**
     * Missing integer keys read as 0. The grudge UUID is only set when present, so an absent key
     * leaves the field as it was. An unknown phase name becomes NONE.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        angryTicks = tag.m_128451_("AngryTicks");
        grudgeTicks = tag.m_128451_("GrudgeTicks");
        if (tag.m_128403_("GrudgeTarget")) grudgeTarget = tag.m_128342_("GrudgeTarget");
        intimidateCooldown = tag.m_128451_("IntimidateCooldown");
        alertTicks = tag.m_128451_("AlertTicks");
        threateningTicks = tag.m_128451_("ThreateningTicks");
        postAggroTicks = tag.m_128451_("PostAggroTicks");
        chargeCooldown = tag.m_128451_("ChargeCooldown");
        if (tag.m_128441_("ChargePhase")) {
            try { chargePhase = ChargePhase.valueOf(tag.m_128461_("ChargePhase")); }
            catch (IllegalArgumentException ignored) { chargePhase = ChargePhase.NONE; }
        } else {
            chargePhase = ChargePhase.NONE;
        }
    }

    private void setAggroState(AggroState state) { this.f_19804_.m_135381_(DATA_AGGRO_STATE, state.ordinal()); }
    /**
     * The clamp keeps an out-of-range synced integer from causing an index error, mapping it to
     * the nearest valid state.
     */
    private AggroState getAggroState() { int idx = Mth.m_14045_(this.f_19804_.m_135370_(DATA_AGGRO_STATE), 0, AggroState.values().length - 1); return AggroState.values()[idx]; }

    /**
     * True for every phase except NONE. The attack override and calf protection use it to stay out
     * of a charge.
     */
    public boolean isChargeBusy() { return chargePhase == ChargePhase.WINDUP || chargePhase == ChargePhase.ACTIVE || chargePhase == ChargePhase.RECOVERY; }
    public boolean isChargeActive() { return chargePhase == ChargePhase.ACTIVE; }
    public boolean isChargeWindup() { return chargePhase == ChargePhase.WINDUP; }
    public boolean isChargeRecovery() { return chargePhase == ChargePhase.RECOVERY; }

    /**
     * These getters read synced data, so they give the server's values on the client.
     * isMovementLockedForTurn is the exception: it returns a plain field that only the server's
     * aiStep updates.
     */
    public boolean isAngryEyes() { return this.f_19804_.m_135370_(DATA_ANGRY); }
    public boolean isCornSkin() { return this.f_19804_.m_135370_(DATA_CORN); }
    public int getBlinkTicks() { return this.f_19804_.m_135370_(DATA_BLINK_TICKS); }
    public boolean isTurningInPlace() { return getTurnDirection() != 0.0F; }
    public float getTurnDirection() { return this.f_19804_.m_135370_(DATA_TURN_DIRECTION); }
    public boolean isIntimidating() { return this.f_19804_.m_135370_(DATA_INTIMIDATING); }
    public boolean isCharging() { return this.f_19804_.m_135370_(DATA_CHARGING); }
    public boolean isMovementLockedForTurn() { return this.movementLockedForTurn; }
    public boolean isPassiveBaby() { return this.m_6162_(); }
    public int getAggroStateId() { return this.f_19804_.m_135370_(DATA_AGGRO_STATE); }
}
