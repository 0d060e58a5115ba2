/*
 * Melee attack goal for WoollyRhinoEntity that defers to MeleeAttackGoal but pauses it around the
 * rhino's other states. Each entry point first checks rhino.m_6162_() and isChargeBusy(). While
 * either holds, the goal neither starts nor continues, and its per-tick and attack steps do
 * nothing beyond the m_21573_().m_26573_() call. Turning in place or a turn movement lock keeps
 * the goal active, holds position and only aims the look at the target. The attack reach scales
 * with both entities' widths.
 */
package com.y221.yapipaleofusion.content.entity.ai;

import com.y221.yapipaleofusion.content.entity.WoollyRhinoEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class WoollyRhinoMeleeGoal extends MeleeAttackGoal {
    private final WoollyRhinoEntity rhino;
    public WoollyRhinoMeleeGoal(WoollyRhinoEntity mob, double speedModifier, boolean followEvenIfNotSeen) {
        super(mob, speedModifier, followEvenIfNotSeen);
        this.rhino = mob;
    }

    @Override
    public boolean m_8036_() {
        return !rhino.m_6162_() && !rhino.isChargeBusy() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        return !rhino.m_6162_() && !rhino.isChargeBusy() && super.m_8045_();
    }

    @Override
    public void m_8056_() {
        if (rhino.m_6162_() || rhino.isChargeBusy()) return;
        super.m_8056_();
    }

    @Override
    public void m_8041_() {
        // Called before super so the rhino is held by the same m_21573_().m_26573_() call used
        // while turning.
        rhino.m_21573_().m_26573_();
        super.m_8041_();
    }

    @Override
    public void m_8037_() {
        if (rhino.m_6162_() || rhino.isChargeBusy()) {
            rhino.m_21573_().m_26573_();
            return;
        }

        // While turning in place, stand still and only look at the target
        if (rhino.isTurningInPlace() || rhino.isMovementLockedForTurn()) {
            rhino.m_21573_().m_26573_();
            LivingEntity target = rhino.m_5448_();
            if (target != null) {
                rhino.m_21563_().m_24960_(target, 20.0F, 20.0F);
            }
            return;
        }

        super.m_8037_();
    }

    @Override
    protected void m_6739_(LivingEntity target, double distToEnemySqr) {
        if (rhino.m_6162_() || rhino.isChargeBusy()) {
            return;
        }

        // Attacks are also withheld during a turn or turn lock, matching the early return in
        // m_8037_.
        if (rhino.isTurningInPlace() || rhino.isMovementLockedForTurn()) {
            return;
        }

        super.m_6739_(target, distToEnemySqr);
    }

    @Override
    protected double m_6639_(LivingEntity target) {
        double selfWidth = rhino.m_20205_();
        double targetWidth = target.m_20205_();
        // Example: a rhino width of 2.0 and a target width of 0.6 give 2.0 * 1.35 + 0.6 = 3.3,
        // returned as 10.89, the squared form that matches distToEnemySqr.
        double reach = selfWidth * 1.35 + targetWidth;
        return reach * reach;
    }
}
