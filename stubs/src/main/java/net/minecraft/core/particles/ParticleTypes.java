// Stand-in for Minecraft's ParticleTypes: the particles the mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions f_123759_ = new ParticleOptions("poof");
    public static final ParticleOptions f_123796_ = new ParticleOptions("cloud");
    public static final ParticleOptions f_123798_ = new ParticleOptions("damage_indicator");

    private ParticleTypes() {}
}
