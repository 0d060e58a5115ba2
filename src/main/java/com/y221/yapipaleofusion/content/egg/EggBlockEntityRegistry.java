package com.y221.yapipaleofusion.content.egg;

import com.y221.yapipaleofusion.compat.ror.RorCompat;
import com.y221.yapipaleofusion.compat.spe.SpeCompat;
import com.y221.yapipaleofusion.compat.tde.TdeCompat;
import com.y221.yapipaleofusion.compat.uj.UjCompat;
import com.y221.yapipaleofusion.registry.RorBlockRegistry;
import com.y221.yapipaleofusion.registry.SpeBlockRegistry;
import com.y221.yapipaleofusion.registry.TdeBlockRegistry;
import com.y221.yapipaleofusion.registry.UjBlockRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * One block entity type is shared by every timed-hatch egg block from all optional compat mods.
 */
public class EggBlockEntityRegistry {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "yapipaleofusion");

    public static final RegistryObject<BlockEntityType<TimedHatchEggBlockEntity>> TIMED_HATCH_EGG_BE =
            BLOCK_ENTITIES.register("timed_hatch_egg", () -> {
                // If no compat mod is loaded, this list stays empty and the type is built with
                // zero blocks.
                List<Block> blocks = new ArrayList<>();

                // Each group is read only when its mod's isLoaded() is true, so the registry
                // objects of an absent mod are never touched. The supplier runs only once
                // registration reaches this type, after those blocks exist.
                if (SpeCompat.isLoaded()) {
                    blocks.add(SpeBlockRegistry.SPE_THERIZINOSAURUS_EGG_BLOCK.get());
                    blocks.add(SpeBlockRegistry.SPE_CARNOTAURUS_EGG_BLOCK.get());
                    blocks.add(SpeBlockRegistry.SPE_UTAHRAPTOR_EGG_BLOCK.get());
                    blocks.add(SpeBlockRegistry.SPE_SPINOSAURUS_EGG_BLOCK.get());
                    blocks.add(SpeBlockRegistry.SPE_AMARGASAURUS_EGG_BLOCK.get());
                    blocks.add(SpeBlockRegistry.SPE_DIMORPHODON_EGG_BLOCK.get());
                    blocks.add(SpeBlockRegistry.SPE_ANUROGNATHUS_EGG_BLOCK.get());
                    blocks.add(SpeBlockRegistry.SPE_PHORUSRHACOS_EGG_BLOCK.get());
                    blocks.add(SpeBlockRegistry.SPE_DODO_EGG_BLOCK.get());
                    blocks.add(SpeBlockRegistry.SPE_SERPOPARD_EGG_BLOCK.get());
                    blocks.add(SpeBlockRegistry.SPE_AMMIT_EGG_BLOCK.get());
                    blocks.add(SpeBlockRegistry.SPE_TRICERATOPS_EGG_BLOCK.get());
                    blocks.add(SpeBlockRegistry.SPE_PTERANODON_EGG_BLOCK.get());
                    blocks.add(SpeBlockRegistry.SPE_HARPY_EGG_BLOCK.get());
                }
                if (RorCompat.isLoaded()) {
                    blocks.add(RorBlockRegistry.ROR_GIGANOTOSAURUS_EGG_BLOCK.get());
                    blocks.add(RorBlockRegistry.ROR_LADROSTALKER_EGG_BLOCK.get());
                    blocks.add(RorBlockRegistry.ROR_TYRANNOSAURUS_EGG_BLOCK.get());
                    blocks.add(RorBlockRegistry.ROR_SPINOSAURUS_EGG_BLOCK.get());
                    blocks.add(RorBlockRegistry.ROR_BRACHIOSAURUS_EGG_BLOCK.get());
                }
                if (TdeCompat.isLoaded()) {
                    blocks.add(TdeBlockRegistry.TDE_SACHICASAURUS_EGG_BLOCK.get());
                    blocks.add(TdeBlockRegistry.TDE_MIXOSAURUS_EGG_BLOCK.get());
                }
                if (UjCompat.isLoaded()) {
                    blocks.add(UjBlockRegistry.UJ_ACHERONTISUCHUS_EGG_BLOCK.get());
                    blocks.add(UjBlockRegistry.UJ_TUATARA_EGG_BLOCK.get());
                    blocks.add(UjBlockRegistry.UJ_TITANIS_EGG_BLOCK.get());
                    blocks.add(UjBlockRegistry.UJ_SPHENISCUS_EGG_BLOCK.get());
                    blocks.add(UjBlockRegistry.UJ_PURUSSAURUS_EGG_BLOCK.get());
                    blocks.add(UjBlockRegistry.UJ_PELAGORNIS_EGG_BLOCK.get());
                    blocks.add(UjBlockRegistry.UJ_PACIFICHELYS_EGG_BLOCK.get());
                    blocks.add(UjBlockRegistry.UJ_MESSELIRRISOR_EGG_BLOCK.get());
                    blocks.add(UjBlockRegistry.UJ_MASILLARAPTOR_EGG_BLOCK.get());
                    blocks.add(UjBlockRegistry.UJ_GNATUSUCHUS_EGG_BLOCK.get());
                    blocks.add(UjBlockRegistry.UJ_GASTORNIS_EGG_BLOCK.get());
                    blocks.add(UjBlockRegistry.UJ_ALLAEOCHELYS_EGG_BLOCK.get());
                    blocks.add(UjBlockRegistry.UJ_ALLIGATOR_EGG_BLOCK.get());
                    blocks.add(UjBlockRegistry.UJ_ANHIMA_EGG_BLOCK.get());
                    blocks.add(UjBlockRegistry.UJ_CARBONEMYS_EGG_BLOCK.get());
                }

                // The type is built from exactly this list. A new egg block that creates
                // TimedHatchEggBlockEntity must be added to its mod's group above.
                return BlockEntityType.Builder.m_155273_(TimedHatchEggBlockEntity::new, blocks.toArray(new Block[0])).m_58966_(null);
            });
}
