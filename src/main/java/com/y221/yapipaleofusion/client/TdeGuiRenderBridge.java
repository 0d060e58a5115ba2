/*
 * Draws an entity preview in a GUI by calling, through reflection, a static method on an optional
 * screen class named by TDE_GUI_SCREEN_CLASS. The method is looked up once, and the result is
 * cached in two static fields. When the class or method is absent, or the call fails,
 * renderEntityPreview returns false so the caller can draw its own preview instead.
 */
package com.y221.yapipaleofusion.client;

import java.lang.reflect.Method;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;

public final class TdeGuiRenderBridge {

    private static final String TDE_GUI_SCREEN_CLASS = "ru.xishnikus.thedawnera.client.gui.screen.DinoInventoryScreen";

    // Resolved once; stays null when the screen class or method is unavailable
    private static Method renderEntityInInventoryFollowsAngle;
    /**
     * Tells apart "not yet looked up" from "looked up and not found", so a failed lookup is not
     * repeated on every render.
     */
    private static boolean lookupAttempted;

    private TdeGuiRenderBridge() {
    }

    /**
     * Returns true only when the reflective call completes. A missing method or any reflective
     * failure gives false, and so does an exception thrown inside the target method, because it
     * arrives wrapped in InvocationTargetException.
     */
    public static boolean renderEntityPreview(GuiGraphics graphics, int x, int y, int scale, float angleXComponent, float angleYComponent, LivingEntity entity) {
        Method method = getRenderMethod();
        if (method == null) {
            return false;
        }
        try {
            // Passing a null receiver calls the method as static. The arguments must follow the
            // parameter order given to getMethod; the ints and floats are boxed and unboxed to
            // match it.
            method.invoke(null, graphics, x, y, scale, angleXComponent, angleYComponent, entity);
            return true;
        } catch (ReflectiveOperationException ignored) {
            return false;
        }
    }

    private static Method getRenderMethod() {
        if (lookupAttempted) {
            return renderEntityInInventoryFollowsAngle;
        }
        // The flag is set before trying, so a lookup that throws still counts as attempted and
        // returns the cached null from then on.
        lookupAttempted = true;
        try {
            Class<?> screenClass = Class.forName(TDE_GUI_SCREEN_CLASS);
            // getMethod finds only public methods, inherited ones included, whose parameter types
            // match this list exactly.
            Method method = screenClass.getMethod("renderEntityInInventoryFollowsAngle", GuiGraphics.class, int.class, int.class, int.class, float.class, float.class, LivingEntity.class);
            method.setAccessible(true);
            renderEntityInInventoryFollowsAngle = method;
        } catch (ReflectiveOperationException ignored) {
            renderEntityInInventoryFollowsAngle = null;
        }
        return renderEntityInInventoryFollowsAngle;
    }
}
