/*
 * Lets a LinkPlantButton point at an item rather than an entity type. The redirect makes the
 * button's own entity lookup yield null for ids not in the entity registry. The TAIL injection
 * then reads the plant id from the button's data object by reflection. When that id names no
 * entity type but resolves to an item, it draws the item's icon at the button's corner, scaled by
 * the data's plant and button scales.
 */
package com.y221.yapipaleofusion.mixin.up;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com.peeko32213.unusualprehistory.client.screen.LinkPlantButton", remap = false)
public abstract class LinkPlantButtonMixin {

    /**
     * Only fields declared on the runtime class are searched; any failure yields null, which ends
     * the fallback render early.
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

    private String ypf$getPlantId() {
        Object data = this.ypf$getData();
        if (data == null) {
            return null;
        }
        try {
            Method method = data.getClass().getMethod("getPlant");
            return (String)method.invoke(data);
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }

    /**
     * A missing data object, missing getter or non-Number result returns the fallback.
     */
    private float ypf$getScale(String methodName, float fallback) {
        Object data = this.ypf$getData();
        if (data == null) {
            return fallback;
        }
        try {
            Method method = data.getClass().getMethod(methodName);
            Object value = method.invoke(data);
            if (value instanceof Number number) {
                return number.floatValue();
            }
        } catch (ReflectiveOperationException ignored) {
        }
        return fallback;
    }

    // Unknown ids return null instead of the registry's default entity
    @Redirect(
            method = "m_87963_",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraftforge/registries/IForgeRegistry;getValue(Lnet/minecraft/resources/ResourceLocation;)Ljava/lang/Object;"
            ),
            remap = false
    )
    private Object ypf$avoidDefaultPig(IForgeRegistry<EntityType<?>> registry, ResourceLocation id) {
        if (!registry.containsKey(id)) {
            return null;
        }
        return registry.getValue(id);
    }

    @Inject(method = "m_87963_", at = @At("TAIL"), remap = false)
    private void ypf$renderPlantItemFallback(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        String plantId = this.ypf$getPlantId();
        if (plantId == null || plantId.isEmpty()) {
            return;
        }

        ResourceLocation id = new ResourceLocation(plantId);
        // Ids that are entity types are left to the button's own rendering, so the icon never
        // draws over an entity preview.
        if (ForgeRegistries.ENTITY_TYPES.containsKey(id)) {
            return;
        }

        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) {
            return;
        }

        float buttonScale = this.ypf$getScale("getScale", 1.0F);
        // Plant scale is multiplied by button scale. For example, getPlantScale 2 and getScale 1.5
        // give iconScale 3, so the item drawn at local (4, 4) lands 12 pixels right and down from
        // the widget corner at three times its size.
        float iconScale = this.ypf$getScale("getPlantScale", 1.0F) * buttonScale;
        AbstractWidget widget = (AbstractWidget)(Object)this;

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(widget.m_252754_(), widget.m_252907_(), 0.0F);
        // Z scale stays 1, so only the icon's width and height change; popping afterwards restores
        // the pose for later drawing.
        guiGraphics.m_280168_().m_85841_(iconScale, iconScale, 1.0F);
        guiGraphics.m_280480_(new ItemStack(item), 4, 4);
        guiGraphics.m_280168_().m_85849_();
    }
}
