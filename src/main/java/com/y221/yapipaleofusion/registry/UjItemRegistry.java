/*
 * Registers twenty-five items under yapipaleofusion: ten PlaceOnWaterBlockItems for the
 * UjBlockRegistry roe pads and fifteen EggPlacerItems for its egg blocks, in the same order as
 * those blocks. Roe items resolve their block with get() inside the supplier, while each placer
 * keeps the block's RegistryObject and is also the item that egg block's placer-stack supplier
 * builds.
 */
package com.y221.yapipaleofusion.registry;

import com.y221.yapipaleofusion.content.egg.EggPlacerItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.PlaceOnWaterBlockItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class UjItemRegistry {
    /**
     * Separate from the block register; the block entries these suppliers read must be filled
     * before this register runs, which holds because Forge registers blocks before items.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "yapipaleofusion");

    private UjItemRegistry() {}

    /**
     * The item id matches the roe block id uj_arapaima_roe, so the block and its item share one
     * name across the two registries.
     */
    public static final RegistryObject<Item> UJ_ARAPAIMA_ROE =
            ITEMS.register("uj_arapaima_roe", () -> new PlaceOnWaterBlockItem(UjBlockRegistry.UJ_ARAPAIMA_ROE_BLOCK.get(), new Item.Properties()));

    /**
     * A fresh Item.Properties per item leaves every roe item with default settings.
     */
    public static final RegistryObject<Item> UJ_LUNGFISH_ROE =
            ITEMS.register("uj_lungfish_roe", () -> new PlaceOnWaterBlockItem(UjBlockRegistry.UJ_LUNGFISH_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> UJ_OXYRINCHUS_ROE =
            ITEMS.register("uj_oxyrinchus_roe", () -> new PlaceOnWaterBlockItem(UjBlockRegistry.UJ_OXYRINCHUS_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> UJ_LEPORINUS_ROE =
            ITEMS.register("uj_leporinus_roe", () -> new PlaceOnWaterBlockItem(UjBlockRegistry.UJ_LEPORINUS_ROE_BLOCK.get(), new Item.Properties()));

    /**
     * PlaceOnWaterBlockItem is the vanilla item type used for lily pads, which fits RoePadBlock's
     * water-below check.
     */
    public static final RegistryObject<Item> UJ_HYDROLYCUS_ROE =
            ITEMS.register("uj_hydrolycus_roe", () -> new PlaceOnWaterBlockItem(UjBlockRegistry.UJ_HYDROLYCUS_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> UJ_MASILLOSTEUS_ROE =
            ITEMS.register("uj_masillosteus_roe", () -> new PlaceOnWaterBlockItem(UjBlockRegistry.UJ_MASILLOSTEUS_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> UJ_PALAEOPERCA_ROE =
            ITEMS.register("uj_palaeoperca_roe", () -> new PlaceOnWaterBlockItem(UjBlockRegistry.UJ_PALAEOPERCA_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> UJ_BRACHYPLATYSTOMA_ROE =
            ITEMS.register("uj_brachyplatystoma_roe", () -> new PlaceOnWaterBlockItem(UjBlockRegistry.UJ_BRACHYPLATYSTOMA_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> UJ_SARDINOPS_ROE =
            ITEMS.register("uj_sardinops_roe", () -> new PlaceOnWaterBlockItem(UjBlockRegistry.UJ_SARDINOPS_ROE_BLOCK.get(), new Item.Properties()));

    /**
     * Last roe item; its pad hatches after the 2400 ticks set in UjBlockRegistry.
     */
    public static final RegistryObject<Item> UJ_ATURIA_ROE =
            ITEMS.register("uj_aturia_roe", () -> new PlaceOnWaterBlockItem(UjBlockRegistry.UJ_ATURIA_ROE_BLOCK.get(), new Item.Properties()));

    /**
     * Passing the RegistryObject rather than its value lets the item be built without reading the
     * block entry, and pairs with the block's supplier that builds a stack of this item.
     */
    public static final RegistryObject<Item> UJ_ACHERONTISUCHUS_EGG_PLACER =
            ITEMS.register("uj_acherontisuchus_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), UjBlockRegistry.UJ_ACHERONTISUCHUS_EGG_BLOCK));
    /**
     * Placer ids are the egg block id plus _placer, e.g. uj_tuatara_egg becomes
     * uj_tuatara_egg_placer.
     */
    public static final RegistryObject<Item> UJ_TUATARA_EGG_PLACER =
            ITEMS.register("uj_tuatara_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), UjBlockRegistry.UJ_TUATARA_EGG_BLOCK));
    public static final RegistryObject<Item> UJ_TITANIS_EGG_PLACER =
            ITEMS.register("uj_titanis_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), UjBlockRegistry.UJ_TITANIS_EGG_BLOCK));
    public static final RegistryObject<Item> UJ_SPHENISCUS_EGG_PLACER =
            ITEMS.register("uj_spheniscus_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), UjBlockRegistry.UJ_SPHENISCUS_EGG_BLOCK));
    /**
     * If this entry were removed, UjBlockRegistry.UJ_PURUSSAURUS_EGG_BLOCK would no longer
     * compile, since its supplier names this field.
     */
    public static final RegistryObject<Item> UJ_PURUSSAURUS_EGG_PLACER =
            ITEMS.register("uj_purussaurus_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), UjBlockRegistry.UJ_PURUSSAURUS_EGG_BLOCK));
    public static final RegistryObject<Item> UJ_PELAGORNIS_EGG_PLACER =
            ITEMS.register("uj_pelagornis_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), UjBlockRegistry.UJ_PELAGORNIS_EGG_BLOCK));
    public static final RegistryObject<Item> UJ_PACIFICHELYS_EGG_PLACER =
            ITEMS.register("uj_pacifichelys_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), UjBlockRegistry.UJ_PACIFICHELYS_EGG_BLOCK));
    /**
     * Each placer starts from default Item.Properties; only EggPlacerItem's own code can add
     * behaviour beyond that.
     */
    public static final RegistryObject<Item> UJ_MESSELIRRISOR_EGG_PLACER =
            ITEMS.register("uj_messelirrisor_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), UjBlockRegistry.UJ_MESSELIRRISOR_EGG_BLOCK));
    public static final RegistryObject<Item> UJ_MASILLARAPTOR_EGG_PLACER =
            ITEMS.register("uj_masillaraptor_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), UjBlockRegistry.UJ_MASILLARAPTOR_EGG_BLOCK));
    public static final RegistryObject<Item> UJ_GNATUSUCHUS_EGG_PLACER =
            ITEMS.register("uj_gnatusuchus_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), UjBlockRegistry.UJ_GNATUSUCHUS_EGG_BLOCK));
    /**
     * The field name must stay UJ_GASTORNIS_EGG_PLACER because UjBlockRegistry reads it by that
     * name.
     */
    public static final RegistryObject<Item> UJ_GASTORNIS_EGG_PLACER =
            ITEMS.register("uj_gastornis_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), UjBlockRegistry.UJ_GASTORNIS_EGG_BLOCK));
    public static final RegistryObject<Item> UJ_ALLAEOCHELYS_EGG_PLACER =
            ITEMS.register("uj_allaeochelys_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), UjBlockRegistry.UJ_ALLAEOCHELYS_EGG_BLOCK));
    /**
     * Registry id and field name differ only in case, the pattern all items here follow.
     */
    public static final RegistryObject<Item> UJ_ALLIGATOR_EGG_PLACER =
            ITEMS.register("uj_alligator_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), UjBlockRegistry.UJ_ALLIGATOR_EGG_BLOCK));
    public static final RegistryObject<Item> UJ_ANHIMA_EGG_PLACER =
            ITEMS.register("uj_anhima_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), UjBlockRegistry.UJ_ANHIMA_EGG_BLOCK));
    /**
     * Last placer; adding an egg means adding both its block in UjBlockRegistry and a placer here,
     * each naming the other.
     */
    public static final RegistryObject<Item> UJ_CARBONEMYS_EGG_PLACER =
            ITEMS.register("uj_carbonemys_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), UjBlockRegistry.UJ_CARBONEMYS_EGG_BLOCK));
}
