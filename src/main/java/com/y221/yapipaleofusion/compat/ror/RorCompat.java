/*
 * Registers the RorBlockRegistry and RorItemRegistry contents on the given mod bus, but only when
 * a mod with id ror is loaded, and caches that check.
 */
package com.y221.yapipaleofusion.compat.ror;

import com.y221.yapipaleofusion.registry.RorBlockRegistry;
import com.y221.yapipaleofusion.registry.RorItemRegistry;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;

/**
 * Optional compat:
 * mod id: ror
 */
public final class RorCompat {
    public static final String ROR_MODID = "ror";

    /**
     * Null until isLoaded first asks ModList; after that the stored answer is reused for the rest
     * of the run.
     */
    private static Boolean LOADED_CACHE = null;

    private RorCompat() {}

    public static boolean isLoaded() {
        if (LOADED_CACHE == null) {
            LOADED_CACHE = ModList.get().isLoaded(ROR_MODID);
        }
        return LOADED_CACHE;
    }

    public static void register(IEventBus modBus) {
        if (!isLoaded()) return;

        RorBlockRegistry.BLOCKS.register(modBus);
        RorItemRegistry.ITEMS.register(modBus);
    }
}
