// Stand-in for Minecraft's RandomSource: java.util.Random behind Minecraft's names, seedable.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    Random random();

    default boolean m_188499_() { return random().nextBoolean(); }
    default double m_188500_() { return random().nextDouble(); }
    default float m_188501_() { return random().nextFloat(); }
    default int m_188503_(int bound) { return random().nextInt(bound); }
    default int m_216339_(int origin, int bound) { return origin + random().nextInt(bound - origin); }

    static RandomSource m_216327_() {
        Random random = new Random();
        return () -> random;
    }
}
