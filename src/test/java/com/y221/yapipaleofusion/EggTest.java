/*
 * Checks the SPE egg and roe placers under a shineals_prehistoric_expansion launch. The tests
 * cover where the placers can place, when the placed block hatches, what a broken egg drops, and
 * that a saved egg can be loaded back. Each test gets a fresh world and a survival player at y 5
 * from the setup method. use runs a placer's use-on-block against the UP face, so the block goes
 * one above the clicked position. block and mobs read back the block at a position and the test
 * mobs within 20 blocks of the origin.
 */
package com.y221.yapipaleofusion;

import static com.y221.yapipaleofusion.TestWorld.get;
import static com.y221.yapipaleofusion.TestWorld.launch;
import static com.y221.yapipaleofusion.TestWorld.mobType;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EggTest {
    private TestWorld world;
    private ServerPlayer player;

    @BeforeEach
    void launchWithSpe() {
        launch(false, "shineals_prehistoric_expansion");
        world = new TestWorld();
        player = world.player(0, 5, 0, false);
    }

    private void use(String item, ItemStack stack, BlockPos pos) {
        Item placer = get(ForgeRegistries.ITEMS, "yapipaleofusion:" + item);
        // The item is looked up by id, but the passed stack is the one used, so its count shows
        // whether a placement consumed anything.
        placer.m_6225_(new UseOnContext(world.level, player, InteractionHand.MAIN_HAND, stack, pos, Direction.UP));
    }

    private Block block(BlockPos pos) {
        return world.level.m_8055_(pos).m_60734_();
    }

    private List<TestWorld.TestMob> mobs() {
        return world.level.m_45976_(TestWorld.TestMob.class, new AABB(-20, -20, -20, 20, 20, 20));
    }

    @Test
    void roeGoesOnlyOnWaterAndHatchesItsSpeciesAfterItsTicks() {
        // Registering the species as a test mob type means the hatched entity is a TestMob, which
        // is what mobs() searches for.
        mobType("shineals_prehistoric_expansion:ammonite");
        world.stoneFloor(0);
        ItemStack roe = new ItemStack(get(ForgeRegistries.ITEMS, "yapipaleofusion:spe_ammonite_roe"), 2);
        use("spe_ammonite_roe", roe, new BlockPos(0, 0, 0));
        // Clicking the stone floor leaves air above it, so roe refuses a non-water surface.
        assertEquals(Blocks.f_50016_, block(new BlockPos(0, 1, 0)));

        BlockPos water = new BlockPos(3, 0, 3);
        world.level.m_7731_(water, Blocks.f_49990_.m_49966_(), 3);
        use("spe_ammonite_roe", roe, water);
        assertEquals(get(ForgeRegistries.BLOCKS, "yapipaleofusion:spe_ammonite_roe"), block(water.m_7494_()));

        // Nothing hatches after 2399 ticks; the 2400th removes the roe and leaves exactly one mob.
        world.tick(2399);
        assertTrue(mobs().isEmpty());
        world.tick(1);
        assertEquals(Blocks.f_50016_, block(water.m_7494_()));
        assertEquals(1, mobs().size());
        assertTrue(mobs().get(0).m_6162_());
    }

    @Test
    void eggPlacedOnSturdyBlockHatchesABabyAfterItsTicks() {
        mobType("shineals_prehistoric_expansion:dodo");
        world.stoneFloor(0);
        ItemStack placers = new ItemStack(get(ForgeRegistries.ITEMS, "yapipaleofusion:spe_dodo_egg_placer"), 3);
        // The clicked position has no block under it to build on, and the count stays at 3, so a
        // refused placement costs nothing.
        use("spe_dodo_egg_placer", placers, new BlockPos(4, 4, 4));
        assertEquals(3, placers.m_41613_());
        use("spe_dodo_egg_placer", placers, new BlockPos(0, 0, 0));
        assertEquals(get(ForgeRegistries.BLOCKS, "yapipaleofusion:spe_dodo_egg"), block(new BlockPos(0, 1, 0)));
        // A successful placement takes exactly one placer: 3 becomes 2.
        assertEquals(2, placers.m_41613_());

        // The egg is still unhatched after 6000 ticks and hatches on tick 6001, one later than the
        // roe's pattern of hatching on its count.
        world.tick(6000);
        assertTrue(mobs().isEmpty());
        world.tick(1);
        assertEquals(Blocks.f_50016_, block(new BlockPos(0, 1, 0)));
        // The hatched mob reports -24000 from m_146764_, the baby value this test expects.
        assertEquals(-24000, mobs().get(0).m_146764_());
    }

    @Test
    void brokenEggDropsItsPlacerInSurvivalOnly() {
        world.stoneFloor(1);
        Item placer = get(ForgeRegistries.ITEMS, "yapipaleofusion:spe_harpy_egg_placer");
        // Drops are never cleared between passes, so a count still at 1 in the creative pass means
        // breaking the egg in creative added no drop.
        for (boolean creative : new boolean[] {false, true}) {
            player.m_150110_().f_35937_ = creative;
            use("spe_harpy_egg_placer", new ItemStack(placer), new BlockPos(0, 0, 0));
            // Breaks the egg block one above the floor through the player's f_8941_ handler.
            player.f_8941_.m_9280_(new BlockPos(0, 1, 0));
            List<ItemEntity> drops = world.level.m_45976_(ItemEntity.class, new AABB(-5, -5, -5, 5, 5, 5));
            assertEquals(1, drops.size());
            assertEquals(placer, drops.get(0).m_32055_().m_41720_());
        }
    }

    @Test
    void savedEggKeepsItsHatchTime() {
        world.stoneFloor(1);
        use("spe_dodo_egg_placer", new ItemStack(get(ForgeRegistries.ITEMS, "yapipaleofusion:spe_dodo_egg_placer")), new BlockPos(0, 0, 0));
        // Three ticks of progress make the saved state differ from a freshly placed egg, which the
        // inequality check below depends on.
        world.tick(3);
        CompoundTag saved = world.level.m_7702_(new BlockPos(0, 1, 0)).m_187480_();
        use("spe_dodo_egg_placer", new ItemStack(get(ForgeRegistries.ITEMS, "yapipaleofusion:spe_dodo_egg_placer")), new BlockPos(1, 0, 1));
        var reloaded = world.level.m_7702_(new BlockPos(1, 1, 1));
        assertNotEquals(saved, reloaded.m_187480_());
        // Loading the first egg's tag into the second egg must reproduce that tag exactly, hatch
        // time included.
        reloaded.m_142466_(saved);
        assertEquals(saved, reloaded.m_187480_());
    }
}
