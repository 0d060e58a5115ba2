// Stand-in for blaze3d's RenderSystem: records what it is asked, draws nothing.
package com.mojang.blaze3d.systems;

import host.Recorded;
import org.joml.Vector3f;

public final class RenderSystem {
    private RenderSystem() {}

    public static void setShaderLights(Vector3f light0, Vector3f light1) {
        Recorded.call("setShaderLights " + light0 + " " + light1);
    }

    /**
     * This just runs the task; Minecraft's forces fancy graphics while it runs.
     */
    public static void runAsFancy(Runnable task) {
        task.run();
    }
}
