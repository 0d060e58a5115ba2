// Stand-in for Minecraft's LookControl: turns the mob's head toward what it is told to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;
    private Entity lookAt;
    private float yMaxRotSpeed;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24960_(Entity entity, float yMax, float xMax) {
        this.lookAt = entity;
        this.yMaxRotSpeed = yMax;
    }

    public void m_8128_() {
        if (lookAt == null) return;
        double dx = lookAt.m_20185_() - mob.m_20185_();
        double dz = lookAt.m_20189_() - mob.m_20189_();
        float wanted = (float) (Mth.m_14136_(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        // Only yaw turns; Minecraft also turns pitch and recentres the head when idle.
        mob.m_5616_(Mth.m_14148_(mob.m_6080_(), wanted, yMaxRotSpeed));
        lookAt = null;
    }
}
