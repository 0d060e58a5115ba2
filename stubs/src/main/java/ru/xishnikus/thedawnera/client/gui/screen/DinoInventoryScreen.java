// Stand-in for The Dawn Era's dinosaur inventory screen: records the entity preview it is asked to draw.
package ru.xishnikus.thedawnera.client.gui.screen;

import host.Recorded;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;

public class DinoInventoryScreen {
    public static void renderEntityInInventoryFollowsAngle(GuiGraphics graphics, int x, int y, int scale, float angleX, float angleY, LivingEntity entity) {
        Recorded.call("tde preview " + entity.m_6095_() + " at " + x + "," + y + " scale " + scale);
    }
}
