/*
 * Registers the TdeBlockRegistry and TdeItemRegistry contents on the given mod bus, but only when
 * dawnera is loaded, and caches that presence check.
 */
package com.y221.yapipaleofusion.compat.tde;

import com.y221.yapipaleofusion.registry.TdeBlockRegistry;
import com.y221.yapipaleofusion.registry.TdeItemRegistry;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;

/**
 * Optional compat:
 * The Dawnera (TDE) -> mod id: dawnera
 */
public final class TdeCompat {
    public static final String TDE_MODID = "dawnera";

    /**
     * Null until isLoaded first asks ModList; the answer is then reused for the rest of the run.
     */
    private static Boolean LOADED_CACHE = null;

    private TdeCompat() {}

    public static boolean isLoaded() {
        if (LOADED_CACHE == null) {
            LOADED_CACHE = ModList.get().isLoaded(TDE_MODID);
        }
        return LOADED_CACHE;
    }

    public static void register(IEventBus modBus) {
        // Without the mod this returns before any registration.
        if (!isLoaded()) return;

        TdeBlockRegistry.BLOCKS.register(modBus);
        TdeItemRegistry.ITEMS.register(modBus);
    }
}
