/*
 * Declares the mod's roe and egg blocks on one deferred block register. Every roe block is a
 * RoePadBlock built from the same properties, derived from Blocks.f_50196_, and the value 2400;
 * roe blocks differ only in the entity id they carry. Every egg block is a TimedHatchEggBlock
 * given the default hatch time, an entity id, an EggShapes constant and a supplier for its placer
 * item from SpeItemRegistry. No block is constructed here: each lambda runs only when Forge fires
 * block registration after BLOCKS is attached to the mod event bus, and other code reaches the
 * blocks through the RegistryObject fields.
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

/**
 * The first access to BLOCKS runs the whole static initializer, so every entry below is queued
 * before the register can be attached to the event bus. Entries added after registration has fired
 * would be rejected.
 */
public final class SpeBlockRegistry {
    /**
     * Each name passed to register is placed under the yapipaleofusion namespace, so the first roe
     * entry becomes yapipaleofusion:spe_ammonite_roe. Each name must be unique within this
     * register.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "yapipaleofusion");

    /**
     * Every member is static, so instances serve no purpose.
     */
    private SpeBlockRegistry() {
    }

    // ---------------------------------------------------------------------
    // SPE Roe blocks
    // ---------------------------------------------------------------------

    public static final RegistryObject<Block> SPE_AMMONITE_ROE_BLOCK = BLOCKS.register(
            "spe_ammonite_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("shineals_prehistoric_expansion", "ammonite")
            )
    );

    /**
     * Follows the same pattern as the ammonite entry above. The entity id is stored exactly as
     * written, and nothing in this class checks that it names a registered entity type, so a typo
     * only shows up wherever RoePadBlock uses the id.
     */
    public static final RegistryObject<Block> SPE_OPABINIA_ROE_BLOCK = BLOCKS.register(
            "spe_opabinia_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("shineals_prehistoric_expansion", "opabinia")
            )
    );

    /**
     * The Properties value is built inside the lambda for each block instead of in a shared field.
     * Every roe block therefore gets its own builder, even though all of them start from
     * Blocks.f_50196_.
     */
    public static final RegistryObject<Block> SPE_DUNKLEOSTEUS_ROE_BLOCK = BLOCKS.register(
            "spe_dunkleosteus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("shineals_prehistoric_expansion", "dunkleosteus")
            )
    );

    /**
     * The roe entries repeat the literal 2400 instead of sharing a constant the way the egg
     * entries share DEFAULT_HATCH_TICKS. Changing it here affects only this block.
     */
    public static final RegistryObject<Block> SPE_JAEKELOPTERUS_ROE_BLOCK = BLOCKS.register(
            "spe_jaekelopterus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("shineals_prehistoric_expansion", "jaekelopterus")
            )
    );

    /**
     * The entity namespace string is repeated in every entry, roe and egg alike. Changing it means
     * editing each one.
     */
    public static final RegistryObject<Block> SPE_ANOMALOCARIS_ROE_BLOCK = BLOCKS.register(
            "spe_anomalocaris_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("shineals_prehistoric_expansion", "anomalocaris")
            )
    );

    /**
     * The block name and the entity path follow one pattern: spe_diplocaulus_roe pairs with
     * diplocaulus. Keeping that pairing makes the registry ids predictable when a species is
     * added.
     */
    public static final RegistryObject<Block> SPE_DIPLOCAULUS_ROE_BLOCK = BLOCKS.register(
            "spe_diplocaulus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("shineals_prehistoric_expansion", "diplocaulus")
            )
    );

    /**
     * This is the last roe entry. The egg entries below take extra arguments (a hatch time
     * constant, a shape and an item supplier) that RoePadBlock is not given.
     */
    public static final RegistryObject<Block> SPE_HIPPOCAMPUS_ROE_BLOCK = BLOCKS.register(
            "spe_hippocampus_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("shineals_prehistoric_expansion", "hippocampus")
            )
    );

    // ---------------------------------------------------------------------
    // SPE Egg blocks. Each hatches into its SPE entity after 6000 ticks and
    // is tied to its SPE egg-placer item.
    // ---------------------------------------------------------------------

    public static final RegistryObject<Block> SPE_THERIZINOSAURUS_EGG_BLOCK = BLOCKS.register(
            "spe_therizinosaurus_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("shineals_prehistoric_expansion", "therizinosaurus"),
                    EggShapes.SPE_THERIZINOSAURUS,
                    () -> new ItemStack(SpeItemRegistry.SPE_THERIZINOSAURUS_EGG_PLACER.get())
            )
    );

    /**
     * Unlike the roe blocks, egg properties start from Blocks.f_50578_ and add m_60955_(). The
     * hatch time comes from TimedHatchEggBlock.DEFAULT_HATCH_TICKS, so changing that one constant
     * changes every egg block in this class at once.
     */
    public static final RegistryObject<Block> SPE_CARNOTAURUS_EGG_BLOCK = BLOCKS.register(
            "spe_carnotaurus_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("shineals_prehistoric_expansion", "carnotaurus"),
                    EggShapes.SPE_CARNOTAURUS,
                    () -> new ItemStack(SpeItemRegistry.SPE_CARNOTAURUS_EGG_PLACER.get())
            )
    );

    /**
     * The placer item is passed as a supplier because Forge registers blocks before items. Calling
     * get() on the SpeItemRegistry entry while this block is being constructed would fail, while
     * the lambda delays that call until a stack is actually requested.
     */
    public static final RegistryObject<Block> SPE_UTAHRAPTOR_EGG_BLOCK = BLOCKS.register(
            "spe_utahraptor_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("shineals_prehistoric_expansion", "utahraptor"),
                    EggShapes.SPE_UTAHRAPTOR,
                    () -> new ItemStack(SpeItemRegistry.SPE_UTAHRAPTOR_EGG_PLACER.get())
            )
    );

    /**
     * The EggShapes constant belongs to this species only. Passing another species' constant
     * changes this block alone, not the entity it hatches or the item it is tied to.
     */
    public static final RegistryObject<Block> SPE_SPINOSAURUS_EGG_BLOCK = BLOCKS.register(
            "spe_spinosaurus_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("shineals_prehistoric_expansion", "spinosaurus"),
                    EggShapes.SPE_SPINOSAURUS,
                    () -> new ItemStack(SpeItemRegistry.SPE_SPINOSAURUS_EGG_PLACER.get())
            )
    );

    /**
     * Each call to the item supplier builds a new ItemStack. A caller can change the stack it
     * receives without affecting later calls.
     */
    public static final RegistryObject<Block> SPE_AMARGASAURUS_EGG_BLOCK = BLOCKS.register(
            "spe_amargasaurus_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("shineals_prehistoric_expansion", "amargasaurus"),
                    EggShapes.SPE_AMARGASAURUS,
                    () -> new ItemStack(SpeItemRegistry.SPE_AMARGASAURUS_EGG_PLACER.get())
            )
    );

    /**
     * If the placer field were removed from SpeItemRegistry, this would fail to compile. If the
     * field exists but its entry was never registered, the failure appears only later, when the
     * supplier first calls get().
     */
    public static final RegistryObject<Block> SPE_DIMORPHODON_EGG_BLOCK = BLOCKS.register(
            "spe_dimorphodon_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("shineals_prehistoric_expansion", "dimorphodon"),
                    EggShapes.SPE_DIMORPHODON,
                    () -> new ItemStack(SpeItemRegistry.SPE_DIMORPHODON_EGG_PLACER.get())
            )
    );

    /**
     * The constructor arguments must stay in this order: properties, hatch ticks, entity id,
     * shape, then item supplier. The id and the supplier have different types, but swapping two
     * arguments of the same type would compile unnoticed.
     */
    public static final RegistryObject<Block> SPE_ANUROGNATHUS_EGG_BLOCK = BLOCKS.register(
            "spe_anurognathus_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("shineals_prehistoric_expansion", "anurognathus"),
                    EggShapes.SPE_ANUROGNATHUS,
                    () -> new ItemStack(SpeItemRegistry.SPE_ANUROGNATHUS_EGG_PLACER.get())
            )
    );

    /**
     * The field is only a handle. The Block object exists once registration has run, so code
     * should call get() no earlier than that.
     */
    public static final RegistryObject<Block> SPE_PHORUSRHACOS_EGG_BLOCK = BLOCKS.register(
            "spe_phorusrhacos_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("shineals_prehistoric_expansion", "phorusrhacos"),
                    EggShapes.SPE_PHORUSRHACOS,
                    () -> new ItemStack(SpeItemRegistry.SPE_PHORUSRHACOS_EGG_PLACER.get())
            )
    );

    /**
     * The m_60955_() call applies to every egg entry and to no roe entry. A new egg species should
     * copy this properties line unchanged to behave like the others.
     */
    public static final RegistryObject<Block> SPE_DODO_EGG_BLOCK = BLOCKS.register(
            "spe_dodo_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("shineals_prehistoric_expansion", "dodo"),
                    EggShapes.SPE_DODO,
                    () -> new ItemStack(SpeItemRegistry.SPE_DODO_EGG_PLACER.get())
            )
    );

    public static final RegistryObject<Block> SPE_SERPOPARD_EGG_BLOCK = BLOCKS.register(
            "spe_serpopard_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("shineals_prehistoric_expansion", "serpopard"),
                    EggShapes.SPE_SERPOPARD,
                    () -> new ItemStack(SpeItemRegistry.SPE_SERPOPARD_EGG_PLACER.get())
            )
    );

    /**
     * The entity path, the EggShapes constant and the placer field all use the same species word.
     * Mismatching any of them ties this block to another species' entity, shape or item.
     */
    public static final RegistryObject<Block> SPE_AMMIT_EGG_BLOCK = BLOCKS.register(
            "spe_ammit_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("shineals_prehistoric_expansion", "ammit"),
                    EggShapes.SPE_AMMIT,
                    () -> new ItemStack(SpeItemRegistry.SPE_AMMIT_EGG_PLACER.get())
            )
    );

    public static final RegistryObject<Block> SPE_TRICERATOPS_EGG_BLOCK = BLOCKS.register(
            "spe_triceratops_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("shineals_prehistoric_expansion", "triceratops"),
                    EggShapes.SPE_TRICERATOPS,
                    () -> new ItemStack(SpeItemRegistry.SPE_TRICERATOPS_EGG_PLACER.get())
            )
    );

    /**
     * Registered as yapipaleofusion:spe_pteranodon_egg. The same name must be used by any data
     * files such as models or loot tables, since they look the block up by that id.
     */
    public static final RegistryObject<Block> SPE_PTERANODON_EGG_BLOCK = BLOCKS.register(
            "spe_pteranodon_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("shineals_prehistoric_expansion", "pteranodon"),
                    EggShapes.SPE_PTERANODON,
                    () -> new ItemStack(SpeItemRegistry.SPE_PTERANODON_EGG_PLACER.get())
            )
    );

    /**
     * This is the last egg entry. A new species needs a matching EggShapes constant and a
     * SpeItemRegistry placer field before an entry like this compiles.
     */
    public static final RegistryObject<Block> SPE_HARPY_EGG_BLOCK = BLOCKS.register(
            "spe_harpy_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("shineals_prehistoric_expansion", "harpy"),
                    EggShapes.SPE_HARPY,
                    () -> new ItemStack(SpeItemRegistry.SPE_HARPY_EGG_PLACER.get())
            )
    );
}
