package com.y221.yapipaleofusion.compat.pf;

import com.y221.yapipaleofusion.registry.PfBlockRegistry;
import com.y221.yapipaleofusion.registry.PfItemRegistry;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;

/**
 * Holds the PF mod id and gates the PF-only registration on it.
 */
public final class PfCompat {

    public static final String PF_MODID = "prehistoricfauna";

    private PfCompat() {}



    /**
     * A null value means the mod list has not been queried yet. After the first isLoaded() call,
     * the answer stays fixed.
     */
    private static Boolean LOADED_CACHE = null;

    public static boolean isLoaded() {
        if (LOADED_CACHE == null) {
            LOADED_CACHE = ModList.get().isLoaded(PF_MODID);
        }
        return LOADED_CACHE;
    }

    // Registers the PF-dependent blocks and items on the mod bus
    public static void register(IEventBus modBus) {
        if (!isLoaded()) return; // never register PF blocks when PF missing

        PfBlockRegistry.BLOCKS.register(modBus);
        PfItemRegistry.ITEMS.register(modBus);
    }
}
