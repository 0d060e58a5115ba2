package com.y221.yapipaleofusion;

import static com.y221.yapipaleofusion.TestWorld.launch;
import static com.y221.yapipaleofusion.TestWorld.mobType;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

class BarterTest {
    private static PlayerInteractEvent.EntityInteract interact(Player player, InteractionHand hand, Entity target) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, hand, target);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    private static ItemStack hold(Player player, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    @Test
    void payingANeanderthalGivesAWeightedRewardTwoSecondsLater() {
        launch(false, "unearthed_journey");
        TestWorld world = new TestWorld();
        Entity neanderthal = world.spawn(mobType("unearthed_journey:neanderthal"), 3, 1, 0);
        ServerPlayer player = world.player(0, 1, 0, false);
        ItemStack bones = hold(player, Items.f_42500_, 5);

        PlayerInteractEvent.EntityInteract paid = interact(player, InteractionHand.MAIN_HAND, neanderthal);
        assertTrue(paid.isCanceled());
        assertEquals(InteractionResult.SUCCESS, paid.getCancellationResult());
        assertTrue(interact(player, InteractionHand.MAIN_HAND, neanderthal).isCanceled());
        assertEquals(4, bones.m_41613_());

        AABB around = new AABB(0, 0, -3, 6, 4, 3);
        world.tick(39);
        assertTrue(world.level.m_45976_(ItemEntity.class, around).isEmpty());
        world.tick(1);
        List<ItemEntity> rewards = world.level.m_45976_(ItemEntity.class, around);
        assertEquals(1, rewards.size());
        // UJ's own items are not registered here, so any roll falls back to (or is) a bone
        assertEquals(Items.f_42500_, rewards.get(0).m_32055_().m_41720_());
    }

    @Test
    void onlyASurvivalMainHandPaymentCostsAnItem() {
        launch(false, "unearthed_journey");
        TestWorld world = new TestWorld();
        EntityType<TestWorld.TestMob> type = mobType("unearthed_journey:neanderthal");
        Entity neanderthal = world.spawn(type, 3, 1, 0);
        ServerPlayer player = world.player(0, 1, 0, true);
        ItemStack leather = hold(player, Items.f_42454_, 1);
        assertTrue(interact(player, InteractionHand.MAIN_HAND, neanderthal).isCanceled());
        assertEquals(1, leather.m_41613_());

        Entity other = world.spawn(type, 3, 1, 3);
        hold(player, Items.f_42616_, 1);
        assertFalse(interact(player, InteractionHand.MAIN_HAND, other).isCanceled());
        hold(player, Items.f_42484_, 1);
        assertFalse(interact(player, InteractionHand.OFF_HAND, other).isCanceled());
    }
}
