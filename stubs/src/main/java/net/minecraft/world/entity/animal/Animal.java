// Stand-in for Minecraft's Animal: fed its food it falls in love; two in love make a child.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public abstract boolean m_6898_(ItemStack stack);

    public boolean m_27593_() { return inLove > 0; }
    /**
     * The player is ignored here, whereas Minecraft also records who caused the love.
     */
    public void m_27595_(Player player) { inLove = 600; }

    public boolean m_7848_(Animal partner) {
        return partner != this && partner.getClass() == getClass() && m_27593_() && partner.m_27593_();
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Fed babies fall through to super here, whereas Minecraft ages a fed baby up.
        if (!m_6898_(stack) || m_146764_() != 0 || m_27593_()) return super.m_6071_(player, hand);
        if (!player.m_7500_()) stack.m_41774_(1);
        m_27595_(player);
        return InteractionResult.SUCCESS;
    }

    public void m_27563_(ServerLevel level, Animal partner) {
        AgeableMob child = m_142606_(level, partner);
        if (child == null) return;
        child.m_6863_(true);
        child.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0.0F, 0.0F);
        m_146762_(6000);
        partner.m_146762_(6000);
        inLove = 0;
        partner.inLove = 0;
        level.m_7967_(child);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (inLove > 0) inLove--;
    }
}
