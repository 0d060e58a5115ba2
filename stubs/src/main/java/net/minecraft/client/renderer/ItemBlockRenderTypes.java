// Stand-in for Minecraft's ItemBlockRenderTypes: the render layers set for blocks.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;

public final class ItemBlockRenderTypes {
    public static final Map<Block, RenderType> LAYERS = new HashMap<>();

    private ItemBlockRenderTypes() {}

    public static void setRenderLayer(Block block, RenderType type) { LAYERS.put(block, type); }
}
