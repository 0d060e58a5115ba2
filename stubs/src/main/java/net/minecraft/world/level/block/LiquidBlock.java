// Stand-in for Minecraft's LiquidBlock: a block that is its fluid, with no shape.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LiquidBlock extends Block {
    private static final VoxelShape EMPTY = new VoxelShape(new AABB(0, 0, 0, 0, 0, 0));
    private final Fluid fluid;

    public LiquidBlock(Fluid fluid, BlockBehaviour.Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    public Fluid fluid() { return fluid; }

    /**
     * Always empty here; Minecraft's LiquidBlock gives a stable top shape to a context above a
     * source block that can stand on the fluid.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return EMPTY; }
}
