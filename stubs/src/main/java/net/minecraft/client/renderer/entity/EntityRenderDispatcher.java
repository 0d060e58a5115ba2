// Stand-in for Minecraft's EntityRenderDispatcher: renders an entity with its type's renderer, recording the call.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import host.Recorded;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private boolean shouldRenderShadow = true;

    public void m_114468_(boolean renderShadow) { this.shouldRenderShadow = renderShadow; }

    @SuppressWarnings("unchecked")
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float rotationYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        Recorded.call("renderEntity " + entity.m_6095_() + " shadow " + shouldRenderShadow);
        EntityRenderer<E> renderer = (EntityRenderer<E>) renderers.get(entity.m_6095_());
        // Ignores x, y, z and draws no shadow; Minecraft translates the pose stack there and draws
        // shadows when enabled.
        if (renderer != null) renderer.m_7392_(entity, rotationYaw, partialTick, poseStack, buffers, packedLight);
    }
}
