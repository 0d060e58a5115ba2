// Stand-in for Minecraft's LivingEntity: health, attributes, hands, hurting and dying, ticking with Forge's tick event.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;
    private final Map<Attribute, AttributeInstance> attributes;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.m_22297_(type).createInstances();
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.get(attribute).m_22135_(); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public boolean m_6162_() { return false; }
    public boolean m_6084_() { return super.m_6084_() && health > 0.0F; }
    @Override public float m_6080_() { return f_20885_; }
    @Override public void m_5616_(float yHeadRot) { this.f_20885_ = yHeadRot; }
    public void m_5618_(float yBodyRot) { this.f_20883_ = yBodyRot; }
    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public LivingEntity m_21188_() { return lastHurtByMob; }
    public int m_21213_() { return lastHurtByMobTimestamp; }

    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !m_6084_()) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = f_19797_;
        }
        // Damage is taken in full with no armor, invulnerability time or Forge hurt events, unlike
        // Minecraft.
        m_21153_(health - amount);
        if (health <= 0.0F) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        // Drops use looting 0 and the entity is removed at once; Minecraft posts Forge's death
        // event and removes it after the death animation.
        m_7472_(source, 0, true);
        m_146870_();
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
        super.m_8119_();
        m_8107_();
    }

    public void m_8107_() {
        if (!m_9236_().f_46443_) m_6140_();
        move();
    }

    protected void m_6140_() {}

    @Override protected void m_8097_() {}

    @Override protected void m_7380_(CompoundTag tag) {}
    @Override protected void m_7378_(CompoundTag tag) {}
}
