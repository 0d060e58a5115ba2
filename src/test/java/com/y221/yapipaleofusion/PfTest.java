/*
 * Checks the prehistoricfauna compat in three parts: the geologist villager's trades, the
 * advancement criteria granted at login, and the Henos boss summoning sentinel waves. trades fills
 * empty listing lists for levels 1 to 5 by posting a VillagerTradesEvent, then turns each listing
 * into an offer using a null trader and a fresh random source. Each test launches first, because
 * the launch decides which compat listeners run. The tests then register the pf items,
 * professions, advancements or mob types that the code under test looks up.
 */
package com.y221.yapipaleofusion;

import static com.y221.yapipaleofusion.TestWorld.launch;
import static com.y221.yapipaleofusion.TestWorld.mobType;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class PfTest {
    private static final String PF = "prehistoricfauna";

    private static Map<Integer, List<MerchantOffer>> trades(VillagerProfession profession) {
        Map<Integer, List<VillagerTrades.ItemListing>> listings = new HashMap<>();
        // Listeners add to existing lists, so every level is created up front; without this, an
        // event handler looking up a level would find no list to add to.
        for (int level = 1; level <= 5; level++) listings.put(level, new ArrayList<>());
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(listings, profession));
        Map<Integer, List<MerchantOffer>> offers = new HashMap<>();
        // A null trader is passed, so the listings must build their offers without one.
        listings.forEach((level, list) -> offers.put(level, list.stream().map(l -> l.m_213663_(null, RandomSource.m_216327_())).toList()));
        return offers;
    }

    private static String describe(ItemStack stack) {
        return stack.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_();
    }

    @Test
    void geologistGainsTheTradesOfTheItemsPfHas() {
        launch(false, PF);
        VillagerProfession geologist = new VillagerProfession("geologist");
        ForgeRegistries.VILLAGER_PROFESSIONS.register(new ResourceLocation(PF, "geologist"), geologist);
        // All 14 items are registered as plain items, so the trades can resolve each of them by
        // id.
        for (String item : List.of("cretaceous_key_fragment", "henostone_ore", "paleopainting", "sandstone_regolith", "siltstone_regolith", "chalk_regolith", "silt",
                "ash_ball", "taxodium_knee", "dead_osmundacaulis", "crassostrea_oyster", "mossy_dirt", "algae_carpet", "moss_ball")) {
            ForgeRegistries.ITEMS.register(new ResourceLocation(PF, item), new Item(new Item.Properties()));
        }

        Map<Integer, List<MerchantOffer>> offers = trades(geologist);
        // The offers add up to 14, one per registered item, spread over the levels as 4, 4, 1, 4
        // and 1.
        assertEquals(List.of(4, 4, 1, 4, 1), List.of(1, 2, 3, 4, 5).stream().map(level -> offers.get(level).size()).toList());
        MerchantOffer painting = offers.get(3).get(0);
        assertEquals("14 emerald -> 3 paleopainting", describe(painting.m_45352_()) + " -> " + describe(painting.m_45368_()));
        MerchantOffer fragment = offers.get(5).get(0);
        assertEquals("1 cretaceous_key_fragment -> 10 netherite_ingot", describe(fragment.m_45352_()) + " -> " + describe(fragment.m_45368_()));

        // A profession other than the geologist gets no trades at all.
        assertTrue(trades(new VillagerProfession("farmer")).values().stream().allMatch(List::isEmpty));
        launch(false);
        // The same geologist object gets nothing after a launch without pf, so the trade listener
        // depends on the launch and not on the profession being registered.
        assertTrue(trades(geologist).values().stream().allMatch(List::isEmpty));
    }

    @Test
    void loggingInGrantsTheCriteriaOfMissingMods() {
        for (boolean speLoaded : new boolean[] {false, true}) {
            // Each pass launches again, so the second pass runs with SPE loaded as well.
            if (speLoaded) launch(false, PF, "shineals_prehistoric_expansion");
            else launch(false, PF);
            TestWorld world = new TestWorld();
            Advancement antiLorax = new Advancement(new ResourceLocation(PF, "prehistoricfauna/general/anti_lorax"), Set.of("spe_ginkgo", "juniper", "pine", "ginkgo"));
            world.server.m_129889_().add(antiLorax);
            ServerPlayer player = world.player(0, 0, 0, false);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));

            Set<String> granted = new java.util.HashSet<>();
            player.m_8960_().m_135996_(antiLorax).m_8220_().forEach(granted::add);
            // Without SPE, spe_ginkgo, juniper and pine are granted; with SPE only pine is. ginkgo
            // is never granted in either pass.
            assertEquals(speLoaded ? Set.of("pine") : Set.of("spe_ginkgo", "juniper", "pine"), granted);
        }
    }

    @Test
    void henosSummonsEachSentinelWaveOnceAndKeepsThemOnItsTarget() {
        launch(false, PF);
        EntityType<TestWorld.TestMob> henosType = mobType(PF + ":henos");
        mobType(PF + ":land_sentinel");
        EntityType<TestWorld.TestMob> caveType = mobType(PF + ":cave_sentinel");
        TestWorld world = new TestWorld();
        world.stoneFloor(10);
        ServerPlayer player = world.player(5, 1, 5, false);
        TestWorld.TestMob henos = world.spawn(henosType, 0.5, 1, 0.5);
        henos.m_6710_(player);
        AABB arena = new AABB(-20, -5, -20, 20, 5, 20);

        // Setting health to 60% of max triggers the first wave within 21 ticks.
        henos.m_21153_(henos.m_21233_() * 0.6F);
        world.tick(21);
        List<TestWorld.TestMob> summons = world.level.m_6443_(TestWorld.TestMob.class, arena, mob -> mob != henos);
        assertEquals(2, summons.size());
        for (TestWorld.TestMob summon : summons) {
            assertEquals(caveType, summon.m_6095_());
            // The summons sit at y 1, on top of the floor.
            assertEquals(1.0, summon.m_20186_());
            assertTrue(summon.m_20270_(henos) <= 9.0);
            // Each summon records its Henos and that Henos's target by UUID in its persistent
            // data, which is what lets the target be restored later.
            assertEquals(henos.m_20148_(), summon.getPersistentData().m_128342_("pf_owner_henos"));
            assertEquals(player.m_20148_(), summon.getPersistentData().m_128342_("pf_owner_target"));
            assertEquals(player, summon.m_5448_());
        }

        // Dropping to 40% starts a second wave; a total of 4 summons and not 6 shows the first
        // wave was not repeated.
        henos.m_21153_(henos.m_21233_() * 0.4F);
        // Clearing one summon's target checks that the Henos puts it back on the player within the
        // 40 ticks.
        summons.get(0).m_6710_(null);
        world.tick(40);
        assertEquals(4, world.level.m_6443_(TestWorld.TestMob.class, arena, mob -> mob != henos).size());
        // Of the four summons, exactly one is neither a Henos nor a cave sentinel.
        assertEquals(1, world.level.m_6443_(TestWorld.TestMob.class, arena, mob -> mob.m_6095_() != henosType && mob.m_6095_() != caveType).size());
        assertEquals(player, summons.get(0).m_5448_());
    }
}
