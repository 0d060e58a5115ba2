/*
 * Holds the mod's core block register in the yapipaleofusion namespace; this class adds no blocks
 * to it.
 */
package com.y221.yapipaleofusion.registry;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class BlockRegistry {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "yapipaleofusion");

    private BlockRegistry() {}
}
