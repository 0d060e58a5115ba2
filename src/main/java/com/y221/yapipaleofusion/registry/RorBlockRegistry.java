/*
 * Registers five egg blocks under yapipaleofusion, each a TimedHatchEggBlock built from the same
 * copied properties and DEFAULT_HATCH_TICKS, paired with an entity id in the ror namespace, an
 * EggShapes constant and a supplier for its placer item stack. Blocks and items refer to each
 * other: each block reaches its RorItemRegistry placer only through a lambda, so the item entry
 * need not exist when the block is constructed.
 */
package com.y221.yapipaleofusion.registry;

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

public final class RorBlockRegistry {
    /**
     * Same namespace as the other block registers; the ror_ prefix keeps these ids apart from the
     * tde_ and uj_ ones.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "yapipaleofusion");

    private RorBlockRegistry() {
    }

    // ---------------------------------------------------------------------
    // ROR Egg blocks. Each hatches into its ROR entity after 6000 ticks and
    // is tied to its ROR egg-placer item.
    // ---------------------------------------------------------------------

    public static final RegistryObject<Block> ROR_GIGANOTOSAURUS_EGG_BLOCK = BLOCKS.register(
            "ror_giganotosaurus_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("ror", "giganotosaurus"),
                    EggShapes.ROR_GIGANOTOSAURUS,
                    () -> new ItemStack(RorItemRegistry.ROR_GIGANOTOSAURUS_EGG_PLACER.get())
            )
    );

    /**
     * The ItemStack supplier builds a new stack on each call and reads the placer entry only when
     * TimedHatchEggBlock invokes it.
     */
    public static final RegistryObject<Block> ROR_LADROSTALKER_EGG_BLOCK = BLOCKS.register(
            "ror_ladrostalker_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("ror", "ladrostalker"),
                    EggShapes.ROR_LADROSTALKER,
                    () -> new ItemStack(RorItemRegistry.ROR_LADROSTALKER_EGG_PLACER.get())
            )
    );

    /**
     * The entity id ror:tyrannosaurus is only a ResourceLocation here; nothing in this register
     * checks that it names a registered entity.
     */
    public static final RegistryObject<Block> ROR_TYRANNOSAURUS_EGG_BLOCK = BLOCKS.register(
            "ror_tyrannosaurus_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("ror", "tyrannosaurus"),
                    EggShapes.ROR_TYRANNOSAURUS,
                    () -> new ItemStack(RorItemRegistry.ROR_TYRANNOSAURUS_EGG_PLACER.get())
            )
    );

    /**
     * Block id, entity path, EggShapes constant and placer field all use the species word
     * spinosaurus; a new entry needs all four kept in step.
     */
    public static final RegistryObject<Block> ROR_SPINOSAURUS_EGG_BLOCK = BLOCKS.register(
            "ror_spinosaurus_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("ror", "spinosaurus"),
                    EggShapes.ROR_SPINOSAURUS,
                    () -> new ItemStack(RorItemRegistry.ROR_SPINOSAURUS_EGG_PLACER.get())
            )
    );

    /**
     * The properties builder is created fresh inside the supplier, so no Properties object is
     * shared between blocks.
     */
    public static final RegistryObject<Block> ROR_BRACHIOSAURUS_EGG_BLOCK = BLOCKS.register(
            "ror_brachiosaurus_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("ror", "brachiosaurus"),
                    EggShapes.ROR_BRACHIOSAURUS,
                    () -> new ItemStack(RorItemRegistry.ROR_BRACHIOSAURUS_EGG_PLACER.get())
            )
    );
}
