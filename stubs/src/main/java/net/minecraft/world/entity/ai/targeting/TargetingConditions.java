// Stand-in for Minecraft's TargetingConditions: combat targets are alive, not the attacker, not creative or spectator players.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class TargetingConditions {
    private Predicate<LivingEntity> selector;

    public static TargetingConditions m_148352_() { return new TargetingConditions(); }

    public TargetingConditions m_26888_(Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    /**
     * Unlike Minecraft's test, no range, alliance, canAttack or line-of-sight checks are made
     * here.
     */
    public boolean m_26885_(LivingEntity attacker, LivingEntity target) {
        if (target == attacker || !target.m_6084_()) return false;
        if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) return false;
        return selector == null || selector.test(target);
    }
}
