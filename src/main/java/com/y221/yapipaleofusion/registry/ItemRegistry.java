/*
 * Holds the mod's core item register; the creative tab lists whatever it holds, and this class
 * adds nothing to it.
 */
package com.y221.yapipaleofusion.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemRegistry {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "yapipaleofusion");

    private ItemRegistry() {}
}
