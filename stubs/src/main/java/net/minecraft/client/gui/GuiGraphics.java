// Stand-in for Minecraft's GuiGraphics: a pose stack; drawing is recorded.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import host.Recorded;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemStack;
import org.joml.Vector3f;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

    public PoseStack m_280168_() { return pose; }
    public MultiBufferSource.BufferSource m_280091_() { return bufferSource; }
    public void m_280262_() { Recorded.call("flush"); }

    public void m_280480_(ItemStack stack, int x, int y) {
        Vector3f at = pose.pose().transformPosition(new Vector3f(x, y, 0.0F));
        // Minecraft draws the item model here. This stub only records the transformed x and y and
        // the pose's m00.
        Recorded.call("renderItem " + stack.m_41720_() + " at " + Math.round(at.x) + "," + Math.round(at.y) + " scale " + pose.pose().m00());
    }
}
