// Stand-in for blaze3d's Lighting: records the lighting set-up.
package com.mojang.blaze3d.platform;

import host.Recorded;

public final class Lighting {
    private Lighting() {}

    /**
     * This only records the call; Minecraft's sets the shader light directions.
     */
    public static void m_84931_() {
        Recorded.call("setupFor3DItems");
    }
}
