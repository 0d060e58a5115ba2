/*
 * Registers the UjBlockRegistry and UjItemRegistry contents on the given mod bus, but only when
 * unearthed_journey is loaded, and caches that presence check for later calls.
 */
package com.y221.yapipaleofusion.compat.uj;

import com.y221.yapipaleofusion.registry.UjBlockRegistry;
import com.y221.yapipaleofusion.registry.UjItemRegistry;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;

/**
 * Optional compat:
 * - Unearthed Journey -> mod id: unearthed_journey
 */
public final class UjCompat {
    public static final String UJ_MODID = "unearthed_journey";

    /**
     * Null means ModList has not been asked yet; the first isLoaded call stores the answer for
     * reuse.
     */
    private static Boolean LOADED_CACHE = null;

    private UjCompat() {}

    public static boolean isLoaded() {
        if (LOADED_CACHE == null) {
            LOADED_CACHE = ModList.get().isLoaded(UJ_MODID);
        }
        return LOADED_CACHE;
    }

    /**
     * Enregistre seulement si UJ est chargé.
     */
    public static void register(IEventBus modBus) {
        // Without the mod this returns before either registry touches the bus.
        if (!isLoaded()) return;

        UjBlockRegistry.BLOCKS.register(modBus);
        UjItemRegistry.ITEMS.register(modBus);
    }
}
