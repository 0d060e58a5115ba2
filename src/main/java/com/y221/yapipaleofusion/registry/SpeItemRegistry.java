/*
 * Registers the mod's items through one Forge DeferredRegister. Each static field pairs a registry
 * path with a supplier, and the suppliers run only when the register handles its registration
 * event, so no item object exists when the class loads. The items fall into three kinds: plain
 * flask and embryo items with default properties, roe items that place a block from
 * SpeBlockRegistry onto water, and egg placer items that are handed a block RegistryObject. The
 * roe and egg placer items depend on SpeBlockRegistry entries, so those blocks must exist before
 * these suppliers run; Forge registers blocks before items.
 */
package com.y221.yapipaleofusion.registry;

import com.y221.yapipaleofusion.content.egg.EggPlacerItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.PlaceOnWaterBlockItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds nothing but static registration handles, which other code reads through each
 * RegistryObject's get() once registration has finished.
 */
public final class SpeItemRegistry {
    /**
     * ITEMS must stay above every register call, because static fields initialise from top to
     * bottom; a field declared before it would call register on null and fail class loading. The
     * namespace string forms the first half of each id, so the next entries become ids such as
     * "yapipaleofusion:spe_ammonite_flask".
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "yapipaleofusion");

    /**
     * The private constructor blocks instantiation, so the class is only used through its static
     * fields.
     */
    private SpeItemRegistry() {}

    /**
     * Flask items are bare Item instances with default properties. They have no use or placement
     * behaviour of their own, and any meaning they have comes from code that checks for them.
     */
    public static final RegistryObject<Item> SPE_AMMONITE_FLASK =
            ITEMS.register("spe_ammonite_flask", () -> new Item(new Item.Properties()));
    /**
     * The block lookup happens inside the supplier, not at field initialisation. Calling
     * SpeBlockRegistry's get() here at class load would fail, because the block does not exist
     * until its own registry event has fired. PlaceOnWaterBlockItem places the block on a water
     * surface, the way vanilla lily pads are placed, rather than against the clicked face.
     */
    public static final RegistryObject<Item> SPE_AMMONITE_ROE =
            ITEMS.register("spe_ammonite_roe", () -> new PlaceOnWaterBlockItem(SpeBlockRegistry.SPE_AMMONITE_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> SPE_OPABINIA_FLASK =
            ITEMS.register("spe_opabinia_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_OPABINIA_ROE =
            ITEMS.register("spe_opabinia_roe", () -> new PlaceOnWaterBlockItem(SpeBlockRegistry.SPE_OPABINIA_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> SPE_DUNKLEOSTEUS_FLASK =
            ITEMS.register("spe_dunkleosteus_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_DUNKLEOSTEUS_ROE =
            ITEMS.register("spe_dunkleosteus_roe", () -> new PlaceOnWaterBlockItem(SpeBlockRegistry.SPE_DUNKLEOSTEUS_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> SPE_JAEKELOPTERUS_FLASK =
            ITEMS.register("spe_jaekelopterus_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_JAEKELOPTERUS_ROE =
            ITEMS.register("spe_jaekelopterus_roe", () -> new PlaceOnWaterBlockItem(SpeBlockRegistry.SPE_JAEKELOPTERUS_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> SPE_ANOMALOCARIS_FLASK =
            ITEMS.register("spe_anomalocaris_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_ANOMALOCARIS_ROE =
            ITEMS.register("spe_anomalocaris_roe", () -> new PlaceOnWaterBlockItem(SpeBlockRegistry.SPE_ANOMALOCARIS_ROE_BLOCK.get(), new Item.Properties()));

    /**
     * Each roe item gets its own block handle. If a roe item pointed at another creature's roe
     * block, it would place that block with no error, so flask, roe and block names are kept
     * matched by hand.
     */
    public static final RegistryObject<Item> SPE_DIPLOCAULUS_FLASK =
            ITEMS.register("spe_diplocaulus_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_DIPLOCAULUS_ROE =
            ITEMS.register("spe_diplocaulus_roe", () -> new PlaceOnWaterBlockItem(SpeBlockRegistry.SPE_DIPLOCAULUS_ROE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> SPE_HIPPOCAMPUS_FLASK =
            ITEMS.register("spe_hippocampus_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_HIPPOCAMPUS_ROE =
            ITEMS.register("spe_hippocampus_roe", () -> new PlaceOnWaterBlockItem(SpeBlockRegistry.SPE_HIPPOCAMPUS_ROE_BLOCK.get(), new Item.Properties()));

    /**
     * These two paths get only a flask, with no roe or egg placer in this registry.
     */
    public static final RegistryObject<Item> SPE_GINKGO_FLASK =
            ITEMS.register("spe_ginkgo_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_JUNIPER_FLASK =
            ITEMS.register("spe_juniper_flask", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SPE_MAMMOTH_FLASK =
            ITEMS.register("spe_mammoth_flask", () -> new Item(new Item.Properties()));
    /**
     * Unlike the roe entries, the embryo is a plain Item with no block behind it, so using it
     * places nothing.
     */
    public static final RegistryObject<Item> SPE_MAMMOTH_EMBRYO =
            ITEMS.register("spe_mammoth_embryo", () -> new Item(new Item.Properties()));

    /**
     * EggPlacerItem receives the block's RegistryObject itself, not its get() value, so running
     * this supplier looks up no block. When the block is resolved is up to EggPlacerItem.
     */
    public static final RegistryObject<Item> SPE_THERIZINOSAURUS_EGG_PLACER =
            ITEMS.register("spe_therizinosaurus_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), SpeBlockRegistry.SPE_THERIZINOSAURUS_EGG_BLOCK));
    public static final RegistryObject<Item> SPE_CARNOTAURUS_EGG_PLACER =
            ITEMS.register("spe_carnotaurus_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), SpeBlockRegistry.SPE_CARNOTAURUS_EGG_BLOCK));
    public static final RegistryObject<Item> SPE_UTAHRAPTOR_EGG_PLACER =
            ITEMS.register("spe_utahraptor_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), SpeBlockRegistry.SPE_UTAHRAPTOR_EGG_BLOCK));

    public static final RegistryObject<Item> SPE_SPINOSAURUS_EGG_PLACER =
            ITEMS.register("spe_spinosaurus_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), SpeBlockRegistry.SPE_SPINOSAURUS_EGG_BLOCK));
    public static final RegistryObject<Item> SPE_AMARGASAURUS_EGG_PLACER =
            ITEMS.register("spe_amargasaurus_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), SpeBlockRegistry.SPE_AMARGASAURUS_EGG_BLOCK));
    public static final RegistryObject<Item> SPE_DIMORPHODON_EGG_PLACER =
            ITEMS.register("spe_dimorphodon_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), SpeBlockRegistry.SPE_DIMORPHODON_EGG_BLOCK));
    public static final RegistryObject<Item> SPE_ANUROGNATHUS_EGG_PLACER =
            ITEMS.register("spe_anurognathus_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), SpeBlockRegistry.SPE_ANUROGNATHUS_EGG_BLOCK));

    public static final RegistryObject<Item> SPE_PHORUSRHACOS_EGG_PLACER =
            ITEMS.register("spe_phorusrhacos_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), SpeBlockRegistry.SPE_PHORUSRHACOS_EGG_BLOCK));
    public static final RegistryObject<Item> SPE_DODO_EGG_PLACER =
            ITEMS.register("spe_dodo_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), SpeBlockRegistry.SPE_DODO_EGG_BLOCK));

    /**
     * Egg placers follow the same pattern for every name. Adding one means first declaring a
     * matching egg block field in SpeBlockRegistry, or this line will not compile.
     */
    public static final RegistryObject<Item> SPE_SERPOPARD_EGG_PLACER =
            ITEMS.register("spe_serpopard_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), SpeBlockRegistry.SPE_SERPOPARD_EGG_BLOCK));
    public static final RegistryObject<Item> SPE_AMMIT_EGG_PLACER =
            ITEMS.register("spe_ammit_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), SpeBlockRegistry.SPE_AMMIT_EGG_BLOCK));

    public static final RegistryObject<Item> SPE_TRICERATOPS_EGG_PLACER =
            ITEMS.register("spe_triceratops_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), SpeBlockRegistry.SPE_TRICERATOPS_EGG_BLOCK));
    public static final RegistryObject<Item> SPE_PTERANODON_EGG_PLACER =
            ITEMS.register("spe_pteranodon_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), SpeBlockRegistry.SPE_PTERANODON_EGG_BLOCK));
    public static final RegistryObject<Item> SPE_HARPY_EGG_PLACER =
            ITEMS.register("spe_harpy_egg_placer",
                    () -> new EggPlacerItem(new Item.Properties(), SpeBlockRegistry.SPE_HARPY_EGG_BLOCK));

    /**
     * The flasks for the egg-placer names come after their placers. Order matters only for the
     * static initialisation described above, not for how the items behave. Each path must be
     * unique within the namespace, and the DeferredRegister rejects a second registration under an
     * existing path such as "spe_dodo_flask".
     */
    public static final RegistryObject<Item> SPE_CARNOTAURUS_FLASK =
            ITEMS.register("spe_carnotaurus_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_THERIZINOSAURUS_FLASK =
            ITEMS.register("spe_therizinosaurus_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_UTAHRAPTOR_FLASK =
            ITEMS.register("spe_utahraptor_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_SPINOSAURUS_FLASK =
            ITEMS.register("spe_spinosaurus_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_AMARGASAURUS_FLASK =
            ITEMS.register("spe_amargasaurus_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_DIMORPHODON_FLASK =
            ITEMS.register("spe_dimorphodon_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_ANUROGNATHUS_FLASK =
            ITEMS.register("spe_anurognathus_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_PHORUSRHACOS_FLASK =
            ITEMS.register("spe_phorusrhacos_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_DODO_FLASK =
            ITEMS.register("spe_dodo_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_SERPOPARD_FLASK =
            ITEMS.register("spe_serpopard_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_AMMIT_FLASK =
            ITEMS.register("spe_ammit_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_TRICERATOPS_FLASK =
            ITEMS.register("spe_triceratops_flask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SPE_PTERANODON_FLASK =
            ITEMS.register("spe_pteranodon_flask", () -> new Item(new Item.Properties()));
    /**
     * A registry path must be lowercase with no spaces, so any new entry added at the end follows
     * the same "spe_<name>_<kind>" lowercase form used throughout.
     */
    public static final RegistryObject<Item> SPE_HARPY_FLASK =
            ITEMS.register("spe_harpy_flask", () -> new Item(new Item.Properties()));
}
