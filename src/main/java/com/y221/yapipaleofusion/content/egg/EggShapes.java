/*
 * Keeps the egg blocks' voxel shapes as three private sizes plus public per-species constants,
 * grouped by the compat they belong to, each of which points at one of those sizes.
 */
package com.y221.yapipaleofusion.content.egg;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class EggShapes {
    /**
     * The three sizes are symmetric about 8 on both horizontal axes and start at y 0. SMALL spans
     * 5 to 11 (6 wide, 7 tall), and each larger size adds 1 on every side and 2 in height. They
     * must stay above the constants that read them, since static fields initialise in text order.
     */
    private static final VoxelShape SMALL = Block.m_49796_(5.0, 0.0, 5.0, 11.0, 7.0, 11.0);
    private static final VoxelShape MEDIUM = Block.m_49796_(4.0, 0.0, 4.0, 12.0, 9.0, 12.0);
    private static final VoxelShape LARGE = Block.m_49796_(3.0, 0.0, 3.0, 13.0, 11.0, 13.0);

    private EggShapes() {
    }

    // SPE eggs
    public static final VoxelShape SPE_THERIZINOSAURUS = LARGE;
    /**
     * Each constant is the same object as its size, so editing SMALL, MEDIUM or LARGE resizes
     * every egg mapped to it. Giving one species its own box needs a new shape, not an edit to a
     * shared one.
     */
    public static final VoxelShape SPE_CARNOTAURUS = LARGE;
    public static final VoxelShape SPE_UTAHRAPTOR = MEDIUM;
    public static final VoxelShape SPE_SPINOSAURUS = LARGE;
    public static final VoxelShape SPE_AMARGASAURUS = LARGE;
    public static final VoxelShape SPE_DIMORPHODON = SMALL;
    public static final VoxelShape SPE_ANUROGNATHUS = SMALL;
    public static final VoxelShape SPE_PHORUSRHACOS = MEDIUM;
    public static final VoxelShape SPE_DODO = SMALL;
    public static final VoxelShape SPE_SERPOPARD = MEDIUM;
    public static final VoxelShape SPE_AMMIT = MEDIUM;
    public static final VoxelShape SPE_TRICERATOPS = MEDIUM;
    public static final VoxelShape SPE_PTERANODON = SMALL;
    public static final VoxelShape SPE_HARPY = MEDIUM;

    // ROR eggs
    public static final VoxelShape ROR_GIGANOTOSAURUS = LARGE;
    public static final VoxelShape ROR_LADROSTALKER = MEDIUM;
    public static final VoxelShape ROR_TYRANNOSAURUS = LARGE;
    public static final VoxelShape ROR_SPINOSAURUS = LARGE;
    public static final VoxelShape ROR_BRACHIOSAURUS = LARGE;

    // TDE eggs
    public static final VoxelShape TDE_SACHICASAURUS = MEDIUM;
    public static final VoxelShape TDE_MIXOSAURUS = MEDIUM;

    // UJ eggs
    public static final VoxelShape UJ_ACHERONTISUCHUS = LARGE;
    public static final VoxelShape UJ_TUATARA = SMALL;
    public static final VoxelShape UJ_TITANIS = MEDIUM;
    public static final VoxelShape UJ_SPHENISCUS = SMALL;
    public static final VoxelShape UJ_PURUSSAURUS = LARGE;
    public static final VoxelShape UJ_PELAGORNIS = MEDIUM;
    public static final VoxelShape UJ_PACIFICHELYS = SMALL;
    public static final VoxelShape UJ_MESSELIRRISOR = SMALL;
    public static final VoxelShape UJ_MASILLARAPTOR = SMALL;
    public static final VoxelShape UJ_GNATUSUCHUS = LARGE;
    public static final VoxelShape UJ_GASTORNIS = MEDIUM;
    public static final VoxelShape UJ_ALLAEOCHELYS = SMALL;
    public static final VoxelShape UJ_ALLIGATOR = LARGE;
    public static final VoxelShape UJ_ANHIMA = SMALL;
    public static final VoxelShape UJ_CARBONEMYS = SMALL;
}
