// Stand-in for Minecraft's Mth: the math helpers the mod uses.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static float m_14177_(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    public static float m_14148_(float current, float target, float maxDelta) {
        float diff = m_14177_(target - current);
        return current + m_14036_(diff, -maxDelta, maxDelta);
    }

    /**
     * Exact sine and cosine; Minecraft reads both from a lookup table, so results differ slightly.
     */
    public static float m_14031_(float rad) { return (float) Math.sin(rad); }
    public static float m_14089_(float rad) { return (float) Math.cos(rad); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
}
