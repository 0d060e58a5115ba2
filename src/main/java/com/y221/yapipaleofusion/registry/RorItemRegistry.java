/*
 * Registers an egg placer item for each of the five ROR egg blocks, each an EggPlacerItem with
 * default properties pointing at the matching block in RorBlockRegistry. CreativeTabRegistry lists
 * these items only when RorCompat reports its mod loaded.
 */
package com.y221.yapipaleofusion.registry;

import com.y221.yapipaleofusion.content.egg.EggPlacerItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class RorItemRegistry {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "yapipaleofusion");

    private RorItemRegistry() {}

    /**
     * The item keeps the block's RegistryObject and resolves it only on use, so building the item
     * does not need the block yet.
     */
    public static final RegistryObject<Item> ROR_GIGANOTOSAURUS_EGG_PLACER =
            ITEMS.register("ror_giganotosaurus_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), RorBlockRegistry.ROR_GIGANOTOSAURUS_EGG_BLOCK));
    public static final RegistryObject<Item> ROR_LADROSTALKER_EGG_PLACER =
            ITEMS.register("ror_ladrostalker_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), RorBlockRegistry.ROR_LADROSTALKER_EGG_BLOCK));
    public static final RegistryObject<Item> ROR_TYRANNOSAURUS_EGG_PLACER =
            ITEMS.register("ror_tyrannosaurus_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), RorBlockRegistry.ROR_TYRANNOSAURUS_EGG_BLOCK));
    public static final RegistryObject<Item> ROR_SPINOSAURUS_EGG_PLACER =
            ITEMS.register("ror_spinosaurus_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), RorBlockRegistry.ROR_SPINOSAURUS_EGG_BLOCK));
    /**
     * Names follow ror_<species>_egg_placer; a new egg needs an entry here and one in
     * RorBlockRegistry, paired by hand.
     */
    public static final RegistryObject<Item> ROR_BRACHIOSAURUS_EGG_PLACER =
            ITEMS.register("ror_brachiosaurus_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), RorBlockRegistry.ROR_BRACHIOSAURUS_EGG_BLOCK));
}
