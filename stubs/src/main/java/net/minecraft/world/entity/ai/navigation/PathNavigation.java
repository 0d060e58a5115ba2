// Stand-in for Minecraft's PathNavigation: no path finding, the mob steps straight toward its destination.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob f_26494_;
    private Vec3 destination;
    private Entity targetEntity;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.f_26494_ = mob;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        destination = new Vec3(x, y, z);
        targetEntity = null;
        speedModifier = speed;
        // Always succeeds; Minecraft returns false when no path is found.
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
        targetEntity = entity;
        return true;
    }

    public void m_26573_() {
        destination = null;
        targetEntity = null;
    }

    public boolean m_26571_() { return destination == null; }

    public void m_7638_() {
        if (destination == null) return;
        if (targetEntity != null) destination = targetEntity.m_20182_();
        Vec3 to = destination.m_82546_(f_26494_.m_20182_());
        double distance = Math.sqrt(to.m_165925_());
        if (distance < 0.5D) {
            m_26573_();
            return;
        }
        double step = Math.min(distance, speedModifier * f_26494_.m_21133_(Attributes.f_22279_));
        // Sets the mob's motion directly; Minecraft hands each path node to the move control.
        f_26494_.m_20256_(new Vec3(to.f_82479_ / distance * step, f_26494_.m_20184_().f_82480_, to.f_82481_ / distance * step));
    }
}
