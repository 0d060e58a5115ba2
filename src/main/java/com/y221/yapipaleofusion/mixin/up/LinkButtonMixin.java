/*
 * Replaces the entity preview a LinkButton draws for ids in the dawnera namespace. The redirect
 * makes the button's own registry lookup return null for those ids. The TAIL injection then reads
 * the button's data object by reflection and builds or reuses a cached entity. It resets the
 * entity's pose and smoothed fields and draws it at a position and size taken from the data's
 * scale and offset getters. Drawing goes first to TdeGuiRenderBridge and falls back to a local
 * matrix-stack render only when the bridge reports false or the entity is not a LivingEntity. Each
 * reflective step fails quietly, returning null, the fallback value or doing nothing.
 */
package com.y221.yapipaleofusion.mixin.up;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.y221.yapipaleofusion.client.TdeGuiRenderBridge;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com.peeko32213.unusualprehistory.client.screen.util.LinkButton", remap = false)
public abstract class LinkButtonMixin {

    /**
     * This angle pair is handed only to TdeGuiRenderBridge; the fallback render uses
     * YPF_ENTITY_ROTATION instead.
     */
    private static final float YPF_TDE_PREVIEW_ANGLE_X = -2.0F;
    private static final float YPF_TDE_PREVIEW_ANGLE_Y = -1.5F;
    /**
     * Shrinks the render scale; with entity and button scale both 1 the result is round(10 *
     * 0.574) = 6.
     */
    private static final float YPF_TDE_GRID_SCALE_MULTIPLIER = 0.574F;
    private static final Quaternionf YPF_ENTITY_ROTATION = new Quaternionf().rotationXYZ((float) Math.toRadians(30.0D), (float) Math.toRadians(130.0D), (float) Math.PI);
    /**
     * The map is keyed by entity id and static, so one preview entity is shared by every button
     * showing that id. Entries are replaced only when the level changes and are never removed.
     */
    private static final Map<String, Entity> YPF_TDE_PREVIEW_CACHE = new HashMap<>();

    /**
     * Looks only at fields declared on the runtime class itself, not its superclasses. Any
     * reflection failure gives null, which every caller treats as missing data.
     */
    private Object ypf$getData() {
        try {
            Field field = this.getClass().getDeclaredField("data");
            field.setAccessible(true);
            return field.get(this);
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }

    private String ypf$getEntityId() {
        Object data = this.ypf$getData();
        if (data == null) {
            return null;
        } else {
            try {
                Method method = data.getClass().getMethod("getEntity");
                return (String) method.invoke(data);
            } catch (ReflectiveOperationException ignored) {
                return null;
            }
        }
    }

    /**
     * Reads a numeric getter by name from the data object; a missing data object, missing method
     * or non-Number result all give the fallback.
     */
    private float ypf$getScale(String methodName, float fallback) {
        Object data = this.ypf$getData();
        if (data == null) {
            return fallback;
        } else {
            try {
                Method method = data.getClass().getMethod(methodName);
                Object value = method.invoke(data);
                if (value instanceof Number number) {
                    return number.floatValue();
                } else {
                    return fallback;
                }
            } catch (ReflectiveOperationException e) {
                return fallback;
            }
        }
    }

    /**
     * Walks up from type through each superclass until a declared field of that name is found,
     * making it accessible; returns null when the chain runs out.
     */
    private Field ypf$getFieldRecursive(Class<?> type, String fieldName) {
        Class<?> current = type;
        while (current != null) {
            try {
                Field field = current.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                current = current.getSuperclass();
            }
        }
        return null;
    }

    /**
     * Searches declared methods, private ones included, from the runtime class upward and invokes
     * the first match. An exception thrown by the invoked method is also caught, so the search
     * then goes on to the superclass.
     */
    private void ypf$invokeNoArgs(Object target, String methodName) {
        if (target == null) {
            return;
        }
        Class<?> current = target.getClass();
        while (current != null) {
            try {
                Method method = current.getDeclaredMethod(methodName);
                method.setAccessible(true);
                method.invoke(target);
                return;
            } catch (ReflectiveOperationException ignored) {
                current = current.getSuperclass();
            }
        }
    }

    // Snaps a smoothed value field to the given target immediately
    private void ypf$setSmoothField(Object target, String fieldName, Object targetValue) {
        if (target == null) {
            return;
        }
        try {
            Field field = this.ypf$getFieldRecursive(target.getClass(), fieldName);
            if (field == null) {
                return;
            }
            Object smoothValue = field.get(target);
            if (smoothValue == null) {
                return;
            }
            // The target value is boxed, so only a public setTo taking Object matches. The setTo
            // and update calls are each skipped on their own if they cannot be found or fail.
            try {
                Method setTo = smoothValue.getClass().getMethod("setTo", Object.class);
                setTo.invoke(smoothValue, targetValue);
            } catch (ReflectiveOperationException ignored) {
            }

            try {
                Method update = smoothValue.getClass().getMethod("update", float.class);
                update.invoke(smoothValue, 1.0F);
            } catch (ReflectiveOperationException ignored) {
            }
        } catch (IllegalAccessException ignored) {
        }
    }

    /**
     * The same cached instance is reused across frames and buttons, so it is put into a fixed
     * state before every draw. Named smoothed fields are set to 0, and clientPregnancyScale to 1,
     * only where the entity's class hierarchy declares them. Then m_8107_ is run by name, and a
     * public setFromBook(true) is called if present.
     */
    private void ypf$prepareTdePreviewEntity(Entity entity) {
        entity.m_20242_(true);
        entity.m_146922_(0.0F);
        entity.m_146926_(0.0F);
        entity.f_19859_ = 0.0F;

        if (entity instanceof LivingEntity living) {
            living.m_5618_(0.0F);
            living.f_20884_ = 0.0F;
            living.f_20885_ = 0.0F;
            living.f_20886_ = 0.0F;
        }

        this.ypf$setSmoothField(entity, "bodyRotDeviation", 0.0D);
        this.ypf$setSmoothField(entity, "xRotDeviation", 0.0D);
        this.ypf$setSmoothField(entity, "clientNeckRot", 0.0D);
        this.ypf$setSmoothField(entity, "clientPregnancyScale", 1.0D);
        this.ypf$invokeNoArgs(entity, "m_8107_");
        this.ypf$invokeBoolean(entity, "setFromBook", true);
    }

    private void ypf$invokeBoolean(Object target, String methodName, boolean value) {
        if (target == null) {
            return;
        }
        try {
            // getMethod finds only public methods, inherited ones included, unlike the
            // declared-method search in ypf$invokeNoArgs.
            Method method = target.getClass().getMethod(methodName, boolean.class);
            method.invoke(target, value);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    // Hides the built-in entity preview for dawnera entities; they are drawn in the TAIL injection instead
    @Redirect(
            method = "m_87963_",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraftforge/registries/IForgeRegistry;getValue(Lnet/minecraft/resources/ResourceLocation;)Ljava/lang/Object;"
            ),
            remap = false
    )
    private Object ypf$skipTdeEntityPreview(IForgeRegistry<EntityType<?>> registry, ResourceLocation id) {
        // Returning null here hides the button's built-in preview for that namespace; other ids
        // get the normal registry lookup.
        if ("dawnera".equals(id.m_135827_())) {
            return null;
        }
        return registry.getValue(id);
    }

    @Inject(method = "m_87963_", at = @At("TAIL"), remap = false)
    private void ypf$renderTdeSpawnEggFallback(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        String entityId = this.ypf$getEntityId();
        if (entityId == null || entityId.isEmpty()) {
            return;
        }

        ResourceLocation id = new ResourceLocation(entityId);
        if (!"dawnera".equals(id.m_135827_())) {
            return;
        }

        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        // A client level is needed to build the entity in, and containsKey guards against an id
        // the registry lacks.
        if (type == null || !ForgeRegistries.ENTITY_TYPES.containsKey(id) || Minecraft.m_91087_().f_91073_ == null) {
            return;
        }

        Entity entity = YPF_TDE_PREVIEW_CACHE.get(entityId);
        // A cached entity is rebuilt when its m_9236_() is not the current client level object, so
        // switching worlds yields a fresh instance.
        if (entity == null || entity.m_9236_() != Minecraft.m_91087_().f_91073_) {
            entity = type.m_20615_(Minecraft.m_91087_().f_91073_);
            if (entity != null) {
                entity.m_20242_(true);
                YPF_TDE_PREVIEW_CACHE.put(entityId, entity);
            }
        }

        if (entity == null) {
            return;
        }

        float buttonScale = this.ypf$getScale("getScale", 1.0F);
        float entityScale = this.ypf$getScale("getEntityScale", 1.0F);
        float offsetX = this.ypf$getScale("getOffset_x", 0.0F);
        float offsetY = this.ypf$getScale("getOffset_y", 0.0F);

        AbstractWidget widget = (AbstractWidget)(Object)this;
        // Offsets are scaled by entity scale, then the whole local position by button scale.
        // Example: offsetX 4, entityScale 2 and buttonScale 1.5 give previewX 11 + 8 = 19 and
        // finalX = left edge + round(28.5) = left edge + 29. The render scale is then round(2 *
        // 1.5 * 10 * 0.574) = round(17.22) = 17.
        int previewX = 11 + (int)(offsetX * entityScale);
        int previewY = 22 + (int)(offsetY * entityScale);
        int finalX = widget.m_252754_() + Math.round(previewX * buttonScale);
        int finalY = widget.m_252907_() + Math.round(previewY * buttonScale);
        // Math.max keeps the scale at least 1 when the getters return tiny or zero values.
        int renderScale = Math.max(1, Math.round(entityScale * buttonScale * 10.0F * YPF_TDE_GRID_SCALE_MULTIPLIER));

        this.ypf$prepareTdePreviewEntity(entity);
        // Copies the local player's f_19797_ onto the preview each frame; without a player the
        // entity keeps its own value.
        entity.f_19797_ = Minecraft.m_91087_().f_91074_ != null ? Minecraft.m_91087_().f_91074_.f_19797_ : entity.f_19797_;

        // The bridge is tried only for living entities; a true result means it drew the preview,
        // so the fallback is skipped.
        if (entity instanceof LivingEntity living
                && TdeGuiRenderBridge.renderEntityPreview(
                        guiGraphics,
                        finalX,
                        finalY,
                        renderScale,
                        YPF_TDE_PREVIEW_ANGLE_X,
                        YPF_TDE_PREVIEW_ANGLE_Y,
                        living
                )) {
            return;
        }

        this.ypf$renderEntityPreview(guiGraphics, finalX, finalY, renderScale, entity);
    }

    /**
     * Translates to the button position at depth 50, scales with z negated and applies the fixed
     * YPF_ENTITY_ROTATION. It then sets two opposite light directions before drawing the entity at
     * the origin. The dispatcher's m_114468_ flag is switched off for the draw and back on
     * afterwards. The pose pushed at the start is popped at the end, so later GUI drawing is
     * unaffected.
     */
    private void ypf$renderEntityPreview(GuiGraphics guiGraphics, int xPos, int yPos, float scale, Entity entity) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(xPos, yPos, 50.0F);
        guiGraphics.m_280168_().m_252931_(new Matrix4f().scaling(scale, scale, -scale));
        guiGraphics.m_280168_().m_252781_(YPF_ENTITY_ROTATION);

        Vector3f light0 = new Vector3f(1.0F, -1.0F, -1.0F).normalize();
        Vector3f light1 = new Vector3f(-1.0F, 1.0F, 1.0F).normalize();
        RenderSystem.setShaderLights(light0, light1);

        EntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_91290_();
        dispatcher.m_114468_(false);
        RenderSystem.runAsFancy(() -> dispatcher.m_114384_(
                entity,
                0.0D, 0.0D, 0.0D,
                0.0F,
                1.0F,
                guiGraphics.m_280168_(),
                guiGraphics.m_280091_(),
                15728880
        ));
        guiGraphics.m_280262_();
        dispatcher.m_114468_(true);

        guiGraphics.m_280168_().m_85849_();
        Lighting.m_84931_();
    }
}
