/*
 * Declares seventeen roe items for the yapipaleofusion namespace, each wrapping the matching block
 * from PfBlockRegistry in a PlaceOnWaterBlockItem with default properties. Nothing is built when
 * the class loads: each supplier runs when ITEMS fires its registration, and only then calls get()
 * on the block entry, so the block register has to have filled those entries first.
 */
package com.y221.yapipaleofusion.registry;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.PlaceOnWaterBlockItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class PfItemRegistry {
    /**
     * Shares the yapipaleofusion namespace with the other item registers, so every id here keeps
     * its pf_ prefix to stay distinct from the tde_ and uj_ ids.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "yapipaleofusion");

    /**
     * Only static registry fields; no instances are made.
     */
    private PfItemRegistry() {}

    /**
     * The supplier form matters: calling PF_ACIPENSER_ROE_BLOCK.get() directly in the field
     * initializer would run at class load, before the block entry has a value.
     */
    public static final RegistryObject<Item> PF_ACIPENSER_ROE =
            ITEMS.register("pf_acipenser_roe", () -> new PlaceOnWaterBlockItem(PfBlockRegistry.PF_ACIPENSER_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> PF_ARGANODUS_ROE =
            ITEMS.register("pf_arganodus_roe", () -> new PlaceOnWaterBlockItem(PfBlockRegistry.PF_ARGANODUS_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> PF_CERATODUS_ROE =
            ITEMS.register("pf_ceratodus_roe", () -> new PlaceOnWaterBlockItem(PfBlockRegistry.PF_CERATODUS_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> PF_CHINLEA_ROE =
            ITEMS.register("pf_chinlea_roe", () -> new PlaceOnWaterBlockItem(PfBlockRegistry.PF_CHINLEA_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> PF_CYCLURUS_ROE =
            ITEMS.register("pf_cyclurus_roe", () -> new PlaceOnWaterBlockItem(PfBlockRegistry.PF_CYCLURUS_ROE_BLOCK.get(), new Item.Properties()));

    /**
     * The item carries no custom settings; everything comes from a fresh Item.Properties.
     */
    public static final RegistryObject<Item> PF_HARENAICHTHYS_ROE =
            ITEMS.register("pf_harenaichthys_roe", () -> new PlaceOnWaterBlockItem(PfBlockRegistry.PF_HARENAICHTHYS_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> PF_MELVIUS_ROE =
            ITEMS.register("pf_melvius_roe", () -> new PlaceOnWaterBlockItem(PfBlockRegistry.PF_MELVIUS_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> PF_MYLEDAPHUS_ROE =
            ITEMS.register("pf_myledaphus_roe", () -> new PlaceOnWaterBlockItem(PfBlockRegistry.PF_MYLEDAPHUS_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> PF_SINAMIA_ROE =
            ITEMS.register("pf_sinamia_roe", () -> new PlaceOnWaterBlockItem(PfBlockRegistry.PF_SINAMIA_ROE_BLOCK.get(), new Item.Properties()));

    /**
     * Each id must be unique within the namespace; a second register call for
     * pf_protopsephurus_roe here or in another register under yapipaleofusion would clash at
     * registration.
     */
    public static final RegistryObject<Item> PF_PROTOPSEPHURUS_ROE =
            ITEMS.register("pf_protopsephurus_roe", () -> new PlaceOnWaterBlockItem(PfBlockRegistry.PF_PROTOPSEPHURUS_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> PF_SAURICHTHYS_ROE =
            ITEMS.register("pf_saurichthys_roe", () -> new PlaceOnWaterBlockItem(PfBlockRegistry.PF_SAURICHTHYS_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> PF_YANOSTEUS_ROE =
            ITEMS.register("pf_yanosteus_roe", () -> new PlaceOnWaterBlockItem(PfBlockRegistry.PF_YANOSTEUS_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> PF_POTAMOCERATODUS_ROE =
            ITEMS.register("pf_potamoceratodus_roe", () -> new PlaceOnWaterBlockItem(PfBlockRegistry.PF_POTAMOCERATODUS_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> PF_LONCHIDION_ROE =
            ITEMS.register("pf_lonchidion_roe", () -> new PlaceOnWaterBlockItem(PfBlockRegistry.PF_LONCHIDION_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> PF_PARAPSEPHURUS_ROE =
            ITEMS.register("pf_parapsephurus_roe", () -> new PlaceOnWaterBlockItem(PfBlockRegistry.PF_PARAPSEPHURUS_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> PF_LEPISOSTEUS_ROE =
            ITEMS.register("pf_lepisosteus_roe", () -> new PlaceOnWaterBlockItem(PfBlockRegistry.PF_LEPISOSTEUS_ROE_BLOCK.get(), new Item.Properties()));

    /**
     * Adding a roe item means adding its block entry in PfBlockRegistry first, since the supplier
     * names that field directly.
     */
    public static final RegistryObject<Item> PF_MOOREODONTUS_ROE =
            ITEMS.register("pf_mooreodontus_roe", () -> new PlaceOnWaterBlockItem(PfBlockRegistry.PF_MOOREODONTUS_ROE_BLOCK.get(), new Item.Properties()));
}
