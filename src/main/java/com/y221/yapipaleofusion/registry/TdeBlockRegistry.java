/*
 * Registers two roe pads and two egg blocks tied to the dawnera entity namespace: the pads are
 * RoePadBlocks with properties copied from Blocks.f_50196_ and a 2400-tick delay, while the eggs
 * are TimedHatchEggBlocks that also carry an EggShapes constant and a supplier for their
 * TdeItemRegistry placer stack.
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

public final class TdeBlockRegistry {
    /**
     * Registered under yapipaleofusion like the other block registers; the tde_ prefix keeps ids
     * unique there.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "yapipaleofusion");

    private TdeBlockRegistry() {
    }

    // ---------------------------------------------------------------------
    // TDE Roe blocks
    // ---------------------------------------------------------------------

    public static final RegistryObject<Block> TDE_COELACANTH_ROE_BLOCK = BLOCKS.register(
            "tde_coelacanth_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("dawnera", "coelacanth")
            )
    );

    /**
     * 2400 ticks is two minutes at the normal 20 ticks per second; if dawnera:aegirocassis is not
     * registered, the pad is still used up when it hatches and nothing spawns.
     */
    public static final RegistryObject<Block> TDE_AEGIROCASSIS_ROE_BLOCK = BLOCKS.register(
            "tde_aegirocassis_roe",
            () -> new RoePadBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50196_),
                    2400,
                    new ResourceLocation("dawnera", "aegirocassis")
            )
    );

    // ---------------------------------------------------------------------
    // TDE Egg blocks. Each hatches into its TDE entity after 6000 ticks and
    // is tied to its TDE egg-placer item.
    // ---------------------------------------------------------------------

    public static final RegistryObject<Block> TDE_SACHICASAURUS_EGG_BLOCK = BLOCKS.register(
            "tde_sachicasaurus_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("dawnera", "sachicasaurus"),
                    EggShapes.TDE_SACHICASAURUS,
                    () -> new ItemStack(TdeItemRegistry.TDE_SACHICASAURUS_EGG_PLACER.get())
            )
    );

    /**
     * The placer supplier here and TdeItemRegistry's EggPlacerItem point at each other; only the
     * lambda here and the unresolved RegistryObject there keep that loop from needing either value
     * at construction.
     */
    public static final RegistryObject<Block> TDE_MIXOSAURUS_EGG_BLOCK = BLOCKS.register(
            "tde_mixosaurus_egg",
            () -> new TimedHatchEggBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50578_).m_60955_(),
                    TimedHatchEggBlock.DEFAULT_HATCH_TICKS,
                    new ResourceLocation("dawnera", "mixosaurus"),
                    EggShapes.TDE_MIXOSAURUS,
                    () -> new ItemStack(TdeItemRegistry.TDE_MIXOSAURUS_EGG_PLACER.get())
            )
    );
}
