// Stand-in for Minecraft's ItemBlockRenderTypes: each block's render layer, solid unless set.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemBlockRenderTypes {
    public static final Map<Block, RenderType> LAYERS = new HashMap<>();

    private ItemBlockRenderTypes() {}

    public static void setRenderLayer(Block block, RenderType type) { LAYERS.put(block, type); }

    public static RenderType m_109282_(BlockState state) { return LAYERS.getOrDefault(state.m_60734_(), RenderType.m_110451_()); }
}
