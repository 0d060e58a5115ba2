/*
 * Checks the Neanderthal barter by posting entity-interact events for a test player and counting
 * the item entities that show up afterwards. hold gives the player a stack and returns it, so the
 * test can watch its count shrink. interact posts the event and returns it, so the canceled flag
 * and the cancellation result can be read. rewardTable collects every List field of the barter
 * class through the launch's class loader. mostOf gives the per-item count cap that each reward is
 * checked against.
 */
package com.y221.yapipaleofusion;

import static com.y221.yapipaleofusion.TestWorld.launch;
import static com.y221.yapipaleofusion.TestWorld.mobType;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.HostLauncher;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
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
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class BarterTest {
    /**
     * The post runs synchronously, so when it returns every listener has run and the event already
     * carries the handler's decision.
     */
    private static PlayerInteractEvent.EntityInteract interact(Player player, InteractionHand hand, Entity target) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, hand, target);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /**
     * The same stack object goes into the hand and is returned, so a handler that shrinks it in
     * place shows up in the caller's reference.
     */
    private static ItemStack hold(Player player, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    // The barter's reward table: every list of ids in UJNeanderthalBarter
    @SuppressWarnings("unchecked")
    private static Set<ResourceLocation> rewardTable(HostLauncher.Launch launch) throws ReflectiveOperationException {
        Set<ResourceLocation> table = new HashSet<>();
        // The class is looked up through the launch's loader, so the lists read are the ones the
        // launched mod uses; get(null) below reads the fields as static.
        for (Field field : launch.loader().loadClass("com.y221.yapipaleofusion.compat.uj.UJNeanderthalBarter").getDeclaredFields()) {
            // Only fields whose declared type is exactly List are collected; a field typed as
            // ArrayList or Set would be skipped.
            if (field.getType() != List.class) continue;
            field.setAccessible(true);
            table.addAll((List<ResourceLocation>) field.get(null));
        }
        return table;
    }

    // What rollCount allows: bones and blow darts 1-3; bone meal, string, rotten flesh and small things 1-2; the rest 1
    private static int mostOf(String path) {
        if (path.equals("bone") || path.endsWith("blow_dart")) return 3;
        // The first check runs first, so "bone" gets 3 while "bone_meal" falls to this line and
        // gets 2; "pumpkin_seeds" also gets 2 through the seed pattern, and anything unmatched
        // gets 1.
        if (List.of("bone_meal", "string", "rotten_flesh").contains(path) || path.matches(".*(seed|fiber|down|pebbles|pea|slice|larvae).*")) return 2;
        return 1;
    }

    @Test
    void payingNeanderthalsGivesWeightedRewardsFromTheTableTwoSecondsLater() throws ReflectiveOperationException {
        Set<ResourceLocation> table = rewardTable(launch(false, "unearthed_journey"));
        // Only ids in the unearthed_journey namespace are registered as plain items, so those
        // rewards resolve back to a registry key when the drops are checked.
        table.stream().filter(id -> id.m_135827_().equals("unearthed_journey")).forEach(id -> ForgeRegistries.ITEMS.register(id, new Item(new Item.Properties())));
        TestWorld world = new TestWorld();
        EntityType<TestWorld.TestMob> type = mobType("unearthed_journey:neanderthal");
        Entity neanderthal = world.spawn(type, 3, 1, 0);
        ServerPlayer player = world.player(0, 1, 0, false);
        ItemStack bones = hold(player, Items.f_42500_, 64);

        PlayerInteractEvent.EntityInteract paid = interact(player, InteractionHand.MAIN_HAND, neanderthal);
        assertTrue(paid.isCanceled());
        assertEquals(InteractionResult.SUCCESS, paid.getCancellationResult());
        // Paying the same Neanderthal a second time is still canceled, but the count check that
        // follows shows it took no second item: 64 becomes 63 after two events.
        assertTrue(interact(player, InteractionHand.MAIN_HAND, neanderthal).isCanceled());
        assertEquals(63, bones.m_41613_());
        // Fifty-nine more Neanderthals along z, each paid once, bring the barters to 60, and 60 is
        // the exact reward count expected below, so the repeated payment above gave no extra
        // reward.
        for (int z = 1; z < 60; z++) interact(player, InteractionHand.MAIN_HAND, world.spawn(type, 3, 1, z));

        // The box runs from z -3 to 63, which covers every spawn from z 0 to 59 with room for
        // drops that land a little off.
        AABB around = new AABB(0, 0, -3, 6, 4, 63);
        // Empty after 39 ticks and full after the 40th: this pins the delay at exactly 40 ticks,
        // the two seconds of the test name at 20 ticks per second.
        world.tick(39);
        assertTrue(world.level.m_45976_(ItemEntity.class, around).isEmpty());
        world.tick(1);
        List<ItemEntity> rewards = world.level.m_45976_(ItemEntity.class, around);
        assertEquals(60, rewards.size());
        for (ItemEntity reward : rewards) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(reward.m_32055_().m_41720_());
            assertTrue(table.contains(id), id + " is not in the table");
            assertTrue(reward.m_32055_().m_41613_() <= mostOf(id.m_135815_()), id + " x" + reward.m_32055_().m_41613_());
        }
        // More than ten distinct items among 60 rewards shows the roll spreads across the table
        // instead of repeating one entry.
        assertTrue(rewards.stream().map(reward -> reward.m_32055_().m_41720_()).distinct().count() > 10);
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
