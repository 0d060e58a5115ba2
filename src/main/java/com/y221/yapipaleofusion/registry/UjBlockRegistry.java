/*
 * Registers the unearthed_journey-linked content for yapipaleofusion: ten roe pads and fifteen egg
 * blocks. Every roe pad is a RoePadBlock with properties copied from Blocks.f_50196_, a 2400-tick
 * delay and an entity id whose path matches its species; every egg is a TimedHatchEggBlock with
 * properties copied from Blocks.f_50578_ plus m_60955_(), DEFAULT_HATCH_TICKS, a matching
 * EggShapes constant and a supplier for its UjItemRegistry placer stack. Item and block registers
 * reference each other only through suppliers and RegistryObjects, so neither side needs the
 * other's values when its class loads.
 */
package com.y221.yapipaleofusion.registry;

import com.y221.yapipaleofusion.content.block.RoePadBlock;
import com.y221.yapipaleofusion.content.egg.EggShapes;
import com.y221.yapipaleofusion.content.egg.TimedHatchEggBlock;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class UjBlockRegistry {
    /**
     * Holds only blocks; the matching items live in UjItemRegistry's ITEMS, and both use the
     * yapipaleofusion namespace, so each block id here must be unique among every block register
     * in it.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "yapipaleofusion");

    /**
     * Static holder; never instantiated.
     */
    private UjBlockRegistry() {
    }

    // ---------------------------------------------------------------------
    // UJ Roe blocks
    // ---------------------------------------------------------------------

    public static final RegistryObject<Block> UJ_ARAPAIMA_ROE_BLOCK = BLOCKS.register(
            "uj_arapaima_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("unearthed_journey", "arapaima")
            )
    );

    /**
     * Hatches into unearthed_journey:lungfish; with that id unregistered, RoePadBlock still
     * consumes the pad and spawns nothing.
     */
    public static final RegistryObject<Block> UJ_LUNGFISH_ROE_BLOCK = BLOCKS.register(
            "uj_lungfish_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("unearthed_journey", "lungfish")
            )
    );

    /**
     * 2400 ticks means a two-minute wait at 20 ticks per second; every roe pad here repeats the
     * literal, so changing one leaves the others as they are.
     */
    public static final RegistryObject<Block> UJ_OXYRINCHUS_ROE_BLOCK = BLOCKS.register(
            "uj_oxyrinchus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("unearthed_journey", "oxyrinchus")
            )
    );

    /**
     * The id uj_leporinus_roe is also the name UjItemRegistry uses for the item that places this
     * block, keeping block and item ids identical.
     */
    public static final RegistryObject<Block> UJ_LEPORINUS_ROE_BLOCK = BLOCKS.register(
            "uj_leporinus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("unearthed_journey", "leporinus")
            )
    );

    /**
     * Properties are copied fresh from Blocks.f_50196_ in each supplier, so a change to one pad's
     * builder cannot leak into another.
     */
    public static final RegistryObject<Block> UJ_HYDROLYCUS_ROE_BLOCK = BLOCKS.register(
            "uj_hydrolycus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("unearthed_journey", "hydrolycus")
            )
    );

    /**
     * The species word masillosteus appears in the block id, the entity path and
     * UjItemRegistry.UJ_MASILLOSTEUS_ROE; all three must change together if renamed.
     */
    public static final RegistryObject<Block> UJ_MASILLOSTEUS_ROE_BLOCK = BLOCKS.register(
            "uj_masillosteus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("unearthed_journey", "masillosteus")
            )
    );

    /**
     * Nothing checks that unearthed_journey:palaeoperca exists at registration; the id is resolved
     * only when this pad hatches.
     */
    public static final RegistryObject<Block> UJ_PALAEOPERCA_ROE_BLOCK = BLOCKS.register(
            "uj_palaeoperca_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("unearthed_journey", "palaeoperca")
            )
    );

    /**
     * Like every roe pad here, this block has no placer supplier; it is placed by the
     * PlaceOnWaterBlockItem registered as uj_brachyplatystoma_roe.
     */
    public static final RegistryObject<Block> UJ_BRACHYPLATYSTOMA_ROE_BLOCK = BLOCKS.register(
            "uj_brachyplatystoma_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("unearthed_journey", "brachyplatystoma")
            )
    );

    /**
     * Shape and placement rules come from RoePadBlock itself, so this entry only picks the delay
     * and the entity id.
     */
    public static final RegistryObject<Block> UJ_SARDINOPS_ROE_BLOCK = BLOCKS.register(
            "uj_sardinops_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("unearthed_journey", "sardinops")
            )
    );

    /**
     * An AgeableMob spawned from unearthed_journey:aturia would get RoePadBlock's -24000 value;
     * any other type spawns as it is.
     */
    public static final RegistryObject<Block> UJ_ATURIA_ROE_BLOCK = BLOCKS.register(
            "uj_aturia_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("unearthed_journey", "aturia")
            )
    );

    // ---------------------------------------------------------------------
    // UJ Egg blocks. Each hatches into its UJ entity after 6000 ticks and
    // is tied to its UJ egg-placer item.
    // ---------------------------------------------------------------------

    public static final RegistryObject<Block> UJ_ACHERONTISUCHUS_EGG_BLOCK = BLOCKS.register(
            "uj_acherontisuchus_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("unearthed_journey", "acherontisuchus"),
                    EggShapes.UJ_ACHERONTISUCHUS,
                    () -> new ItemStack(UjItemRegistry.UJ_ACHERONTISUCHUS_EGG_PLACER.get())
            )
    );

    /**
     * The placer supplier creates a new ItemStack per call from
     * UjItemRegistry.UJ_TUATARA_EGG_PLACER, read only when the lambda runs rather than when this
     * block is built.
     */
    public static final RegistryObject<Block> UJ_TUATARA_EGG_BLOCK = BLOCKS.register(
            "uj_tuatara_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("unearthed_journey", "tuatara"),
                    EggShapes.UJ_TUATARA,
                    () -> new ItemStack(UjItemRegistry.UJ_TUATARA_EGG_PLACER.get())
            )
    );

    /**
     * EggShapes.UJ_TITANIS is chosen per block, unlike the delay and properties, which are the
     * same for every egg here.
     */
    public static final RegistryObject<Block> UJ_TITANIS_EGG_BLOCK = BLOCKS.register(
            "uj_titanis_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("unearthed_journey", "titanis"),
                    EggShapes.UJ_TITANIS,
                    () -> new ItemStack(UjItemRegistry.UJ_TITANIS_EGG_PLACER.get())
            )
    );

    /**
     * unearthed_journey:spheniscus is stored as given; this register never checks that it names a
     * loaded entity.
     */
    public static final RegistryObject<Block> UJ_SPHENISCUS_EGG_BLOCK = BLOCKS.register(
            "uj_spheniscus_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("unearthed_journey", "spheniscus"),
                    EggShapes.UJ_SPHENISCUS,
                    () -> new ItemStack(UjItemRegistry.UJ_SPHENISCUS_EGG_PLACER.get())
            )
    );

    /**
     * DEFAULT_HATCH_TICKS is one shared constant, so changing it in TimedHatchEggBlock changes
     * every egg here at once; a per-egg delay would need a literal, as the roe pads use.
     */
    public static final RegistryObject<Block> UJ_PURUSSAURUS_EGG_BLOCK = BLOCKS.register(
            "uj_purussaurus_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("unearthed_journey", "purussaurus"),
                    EggShapes.UJ_PURUSSAURUS,
                    () -> new ItemStack(UjItemRegistry.UJ_PURUSSAURUS_EGG_PLACER.get())
            )
    );

    /**
     * The placer item's id is this block id with _placer appended, the pattern every egg here
     * follows.
     */
    public static final RegistryObject<Block> UJ_PELAGORNIS_EGG_BLOCK = BLOCKS.register(
            "uj_pelagornis_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("unearthed_journey", "pelagornis"),
                    EggShapes.UJ_PELAGORNIS,
                    () -> new ItemStack(UjItemRegistry.UJ_PELAGORNIS_EGG_PLACER.get())
            )
    );

    /**
     * A new egg entry needs a matching EggShapes constant and a UjItemRegistry placer field first,
     * or this class will not compile.
     */
    public static final RegistryObject<Block> UJ_PACIFICHELYS_EGG_BLOCK = BLOCKS.register(
            "uj_pacifichelys_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("unearthed_journey", "pacifichelys"),
                    EggShapes.UJ_PACIFICHELYS,
                    () -> new ItemStack(UjItemRegistry.UJ_PACIFICHELYS_EGG_PLACER.get())
            )
    );

    /**
     * The outer supplier runs once, when the register creates this block; the inner ItemStack
     * lambda may run many times after that.
     */
    public static final RegistryObject<Block> UJ_MESSELIRRISOR_EGG_BLOCK = BLOCKS.register(
            "uj_messelirrisor_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("unearthed_journey", "messelirrisor"),
                    EggShapes.UJ_MESSELIRRISOR,
                    () -> new ItemStack(UjItemRegistry.UJ_MESSELIRRISOR_EGG_PLACER.get())
            )
    );

    /**
     * The entity id unearthed_journey:masillaraptor uses the same species word as the block id,
     * which keeps the pairing readable.
     */
    public static final RegistryObject<Block> UJ_MASILLARAPTOR_EGG_BLOCK = BLOCKS.register(
            "uj_masillaraptor_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("unearthed_journey", "masillaraptor"),
                    EggShapes.UJ_MASILLARAPTOR,
                    () -> new ItemStack(UjItemRegistry.UJ_MASILLARAPTOR_EGG_PLACER.get())
            )
    );

    /**
     * Removing this entry also means removing UJ_GNATUSUCHUS_EGG_PLACER from UjItemRegistry, since
     * that item holds this RegistryObject.
     */
    public static final RegistryObject<Block> UJ_GNATUSUCHUS_EGG_BLOCK = BLOCKS.register(
            "uj_gnatusuchus_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("unearthed_journey", "gnatusuchus"),
                    EggShapes.UJ_GNATUSUCHUS,
                    () -> new ItemStack(UjItemRegistry.UJ_GNATUSUCHUS_EGG_PLACER.get())
            )
    );

    /**
     * Both the block and its placer item register under yapipaleofusion, as uj_gastornis_egg and
     * uj_gastornis_egg_placer.
     */
    public static final RegistryObject<Block> UJ_GASTORNIS_EGG_BLOCK = BLOCKS.register(
            "uj_gastornis_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("unearthed_journey", "gastornis"),
                    EggShapes.UJ_GASTORNIS,
                    () -> new ItemStack(UjItemRegistry.UJ_GASTORNIS_EGG_PLACER.get())
            )
    );

    /**
     * The order of species in this section has no effect on ids or hatching; entries are matched
     * by name, not position.
     */
    public static final RegistryObject<Block> UJ_ALLAEOCHELYS_EGG_BLOCK = BLOCKS.register(
            "uj_allaeochelys_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("unearthed_journey", "allaeochelys"),
                    EggShapes.UJ_ALLAEOCHELYS,
                    () -> new ItemStack(UjItemRegistry.UJ_ALLAEOCHELYS_EGG_PLACER.get())
            )
    );

    /**
     * Uses the same argument order as every egg above: properties, delay, entity id, shape, placer
     * stack supplier.
     */
    public static final RegistryObject<Block> UJ_ALLIGATOR_EGG_BLOCK = BLOCKS.register(
            "uj_alligator_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("unearthed_journey", "alligator"),
                    EggShapes.UJ_ALLIGATOR,
                    () -> new ItemStack(UjItemRegistry.UJ_ALLIGATOR_EGG_PLACER.get())
            )
    );

    /**
     * The placer supplier refers to UjItemRegistry.UJ_ANHIMA_EGG_PLACER, which in turn passes this
     * RegistryObject to EggPlacerItem, so the two entries depend on each other.
     */
    public static final RegistryObject<Block> UJ_ANHIMA_EGG_BLOCK = BLOCKS.register(
            "uj_anhima_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("unearthed_journey", "anhima"),
                    EggShapes.UJ_ANHIMA,
                    () -> new ItemStack(UjItemRegistry.UJ_ANHIMA_EGG_PLACER.get())
            )
    );

    /**
     * Last egg; UjItemRegistry lists its placers in the same order as this section.
     */
    public static final RegistryObject<Block> UJ_CARBONEMYS_EGG_BLOCK = BLOCKS.register(
            "uj_carbonemys_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("unearthed_journey", "carbonemys"),
                    EggShapes.UJ_CARBONEMYS,
                    () -> new ItemStack(UjItemRegistry.UJ_CARBONEMYS_EGG_PLACER.get())
            )
    );
}
