// Stand-in for Minecraft's AgeableMob: an age that is negative while a baby and grows each tick.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob partner);

    public int m_146764_() { return age; }
    public void m_146762_(int age) { this.age = age; }
    public void m_6863_(boolean baby) { m_146762_(baby ? -24000 : 0); }
    /**
     * Minecraft's client reads a synched baby flag instead.
     */
    @Override public boolean m_6162_() { return age < 0; }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Unlike Minecraft, ages on both sides and when dead.
        if (age < 0) age++;
        else if (age > 0) age--;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Age", age);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        age = tag.m_128451_("Age");
    }
}
