// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_12019_ = new SoundEvent("entity.item.pickup");
    public static final SoundEvent f_12509_ = new SoundEvent("entity.villager.yes");

    private SoundEvents() {}
}
