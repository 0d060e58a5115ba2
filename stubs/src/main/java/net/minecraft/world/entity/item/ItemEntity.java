// Stand-in for Minecraft's ItemEntity: a dropped item stack.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stack;
    private int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.f_20461_, level);
        this.stack = stack;
        m_7678_(x, y, z, 0.0F, 0.0F);
    }

    public ItemStack m_32055_() { return stack; }
    /**
     * The delay is only stored here, while Minecraft's item entity counts it down each tick.
     */
    public void m_32010_(int delay) { this.pickupDelay = delay; }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
}
