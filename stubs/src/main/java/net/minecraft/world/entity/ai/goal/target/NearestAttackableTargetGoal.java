// Stand-in for Minecraft's NearestAttackableTargetGoal: now and then targets the nearest attackable entity of its class within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final int randomInterval;
    private final TargetingConditions conditions;
    private LivingEntity found;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob);
        this.targetType = targetType;
        // Rounds down; Minecraft halves rounding up, so 5 gives 3 there and 2 here.
        this.randomInterval = randomInterval / 2;
        // mustSee and mustReach are ignored.
        this.conditions = TargetingConditions.m_148352_().m_26888_(selector);
    }

    @Override
    public boolean m_8036_() {
        if (randomInterval > 0 && f_26135_.m_217043_().m_188503_(randomInterval) != 0) return false;
        found = f_26135_.m_9236_().m_45963_(targetType, conditions, f_26135_, f_26135_.m_20185_(), f_26135_.m_20186_(), f_26135_.m_20189_(),
                f_26135_.m_20191_().m_82400_(m_7623_()));
        return found != null;
    }

    @Override
    public void m_8056_() { f_26135_.m_6710_(found); }
}
