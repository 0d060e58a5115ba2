// Stand-in for Minecraft's TemptGoal: added by the mod's mobs, does nothing here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    public TemptGoal(PathfinderMob mob, double speed, Ingredient items, boolean scaredByMovement) {
    }

    @Override
    public boolean m_8036_() { return false; }
}
