/*
 * Registers the item side of the tde_ content: two roe items that place their pad blocks on water,
 * and two EggPlacerItems for the egg blocks.
 */
package com.y221.yapipaleofusion.registry;

import com.y221.yapipaleofusion.content.egg.EggPlacerItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.PlaceOnWaterBlockItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class TdeItemRegistry {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "yapipaleofusion");

    private TdeItemRegistry() {}

    public static final RegistryObject<Item> TDE_COELACANTH_ROE =
            ITEMS.register("tde_coelacanth_roe", () -> new PlaceOnWaterBlockItem(TdeBlockRegistry.TDE_COELACANTH_ROE_BLOCK.get(), new Item.Properties()));

    /**
     * Roe items call get() inside the supplier, which runs after the block entry has been filled.
     */
    public static final RegistryObject<Item> TDE_AEGIROCASSIS_ROE =
            ITEMS.register("tde_aegirocassis_roe", () -> new PlaceOnWaterBlockItem(TdeBlockRegistry.TDE_AEGIROCASSIS_ROE_BLOCK.get(), new Item.Properties()));

    /**
     * Unlike the roe items, the placer receives the RegistryObject itself, leaving EggPlacerItem
     * to resolve the block when it needs it.
     */
    public static final RegistryObject<Item> TDE_SACHICASAURUS_EGG_PLACER =
            ITEMS.register("tde_sachicasaurus_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), TdeBlockRegistry.TDE_SACHICASAURUS_EGG_BLOCK));
    public static final RegistryObject<Item> TDE_MIXOSAURUS_EGG_PLACER =
            ITEMS.register("tde_mixosaurus_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), TdeBlockRegistry.TDE_MIXOSAURUS_EGG_BLOCK));
}
