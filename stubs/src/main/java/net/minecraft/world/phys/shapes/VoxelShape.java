// Stand-in for Minecraft's VoxelShape: one box in block units.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB box;

    public VoxelShape(AABB box) {
        this.box = box;
    }

    public AABB m_83215_() { return box; }
}
