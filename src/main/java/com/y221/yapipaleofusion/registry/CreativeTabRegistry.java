/*
 * Registers the mod's single creative tab through a deferred register. When the tab's item list is
 * generated, it walks the core item register, then the register of each compat whose mod check
 * passes, adding every entry in the order getEntries yields.
 */
package com.y221.yapipaleofusion.registry;

import com.y221.yapipaleofusion.compat.pf.PfCompat;
import com.y221.yapipaleofusion.compat.ror.RorCompat;
import com.y221.yapipaleofusion.compat.spe.SpeCompat;
import com.y221.yapipaleofusion.compat.tde.TdeCompat;
import com.y221.yapipaleofusion.compat.uj.UjCompat;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class CreativeTabRegistry {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "yapipaleofusion");

    private CreativeTabRegistry() {}

    // Lists the mod's own items and those of each loaded compat
    public static final RegistryObject<CreativeModeTab> YAPIPALEOFUSION_TAB = TABS.register(
            "yapipaleofusion",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237113_("YapiPaleofusion"))
                    .m_257501_((parameters, output) -> {
                        // These calls fix the tab's order: core items first, then the SPE, ROR,
                        // TDE, UJ and PF groups, each only when its check passes at generation
                        // time.
                        acceptAll(output, ItemRegistry.ITEMS);
                        if (SpeCompat.isLoaded()) acceptAll(output, SpeItemRegistry.ITEMS);
                        if (RorCompat.isLoaded()) acceptAll(output, RorItemRegistry.ITEMS);
                        if (TdeCompat.isLoaded()) acceptAll(output, TdeItemRegistry.ITEMS);
                        if (UjCompat.isLoaded()) acceptAll(output, UjItemRegistry.ITEMS);
                        if (PfCompat.isLoaded()) acceptAll(output, PfItemRegistry.ITEMS);
                    })
                    .m_257652_()
    );

    /**
     * Calls get() on each entry, so it may run only after registration has bound every item.
     */
    private static void acceptAll(CreativeModeTab.Output output, DeferredRegister<Item> items) {
        for (RegistryObject<Item> item : items.getEntries()) {
            output.m_246326_(item.get());
        }
    }
}
