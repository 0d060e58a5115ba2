/*
 * Registers the SpeBlockRegistry and SpeItemRegistry contents on the given mod bus, but only when
 * shineals_prehistoric_expansion is loaded, and caches that presence check.
 */
package com.y221.yapipaleofusion.compat.spe;

import com.y221.yapipaleofusion.registry.SpeBlockRegistry;
import com.y221.yapipaleofusion.registry.SpeItemRegistry;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;

/**
 * Optional compat:
 * Shineals Prehistoric Expansion
 */
public final class SpeCompat {
    public static final String SPE_MODID = "shineals_prehistoric_expansion";

    /**
     * Null means ModList has not been asked yet; the first isLoaded call fills it and later calls
     * reuse it.
     */
    private static Boolean LOADED_CACHE = null;

    private SpeCompat() {}

    public static boolean isLoaded() {
        if (LOADED_CACHE == null) {
            LOADED_CACHE = ModList.get().isLoaded(SPE_MODID);
        }
        return LOADED_CACHE;
    }

    public static void register(IEventBus modBus) {
        // Without the mod nothing is registered, so none of these blocks or items exist in that
        // game.
        if (!isLoaded()) return;

        SpeBlockRegistry.BLOCKS.register(modBus);
        SpeItemRegistry.ITEMS.register(modBus);
    }
}
