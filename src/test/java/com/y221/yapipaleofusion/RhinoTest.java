/*
 * Checks the woolly rhino on the server side: its attributes, the intimidate, windup, charge and
 * recovery sequence after a hit, calf defence, aggro on players who come too close, breeding, the
 * named drop table and what its save data keeps. Each test starts from a launch with no compat
 * mods and a new world. rhino spawns one at y 1 and sets its baby flag. The charge states are read
 * through TestWorld.call on the rhino's own boolean methods, so these checks depend on those
 * method names.
 */
package com.y221.yapipaleofusion;

import static com.y221.yapipaleofusion.TestWorld.call;
import static com.y221.yapipaleofusion.TestWorld.get;
import static com.y221.yapipaleofusion.TestWorld.launch;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RhinoTest {
    /**
     * One large box holds every rhino and drop these tests look for, including the rhino at x 100.
     */
    private static final AABB FIELD = new AABB(-200, -5, -200, 200, 10, 200);
    private TestWorld world;
    private EntityType<?> type;

    @BeforeEach
    void launchTheMod() {
        launch(false);
        world = new TestWorld();
        type = get(ForgeRegistries.ENTITY_TYPES, "yapipaleofusion:woolly_rhino");
    }

    private Animal rhino(double x, double z, boolean baby) {
        Animal rhino = (Animal) world.spawn(type, x, 1, z);
        rhino.m_6863_(baby);
        return rhino;
    }

    @Test
    void spawnsWithItsAttributes() {
        Animal rhino = rhino(0, 0, false);
        assertEquals(60.0F, rhino.m_21223_());
        // The three values are read from f_22279_, f_22281_ and f_22284_, in that order.
        assertEquals(List.of(0.18, 10.0, 8.0), List.of(rhino.m_21133_(Attributes.f_22279_), rhino.m_21133_(Attributes.f_22281_), rhino.m_21133_(Attributes.f_22284_)));
    }

    @Test
    void hitRhinoIntimidatesWindsUpChargesAndRecovers() throws Exception {
        ServerPlayer player = world.player(0, 1, 10, false);
        Animal rhino = rhino(0, 0, false);
        world.tick(1);
        rhino.m_6469_(new DamageSource(player), 1.0F);
        world.tick(1);
        assertEquals(player, rhino.m_5448_());
        assertTrue((Boolean) call(rhino, "isIntimidating"));
        // Timeline after the hit: intimidating after 1 tick, windup 39 ticks later (40 in all),
        // active 30 ticks after that (70 in all).
        world.tick(39);
        assertTrue((Boolean) call(rhino, "isChargeWindup"));
        world.tick(30);
        assertTrue((Boolean) call(rhino, "isChargeActive"));
        assertTrue(rhino.m_20189_() < 1.0);

        // Waits at most 30 ticks, one at a time, for the player's health to drop from 20.
        for (int i = 0; i < 30 && player.m_21223_() == 20.0F; i++) world.tick(1);
        // The hit takes exactly 10, the same as the rhino's second attribute value.
        assertEquals(10.0F, player.m_21223_());
        // The player is thrown along +z at more than 1 block per tick.
        assertTrue(player.m_20184_().f_82481_ > 1.0);
        assertTrue((Boolean) call(rhino, "isChargeRecovery"));
        for (int i = 0; i < 100; i++) {
            world.tick(1);
            // The rhino may stay busy for the first 17 ticks of recovery, but never after that.
            assertFalse(i > 16 && (Boolean) call(rhino, "isChargeBusy"));
        }
    }

    @Test
    void chargeAtAPlayerOutOfReachEndsInTimeOrWhenTheTargetIsDropped() throws Exception {
        for (boolean dropped : new boolean[] {false, true}) {
            world = new TestWorld();
            ServerPlayer player = world.player(0, 8, 10, false); // above the rhino's path, never within its reach
            Animal rhino = rhino(0, 0, false);
            world.tick(1);
            rhino.m_6469_(new DamageSource(player), 1.0F);
            // One tick plus 71 more after the hit lands inside the active charge, since it starts
            // 70 ticks after the hit.
            world.tick(71);
            assertTrue((Boolean) call(rhino, "isChargeActive"));
            // Setting the ability flag to true in the dropped pass makes the player an invalid
            // target, which ends the charge within 2 ticks; in the other pass the charge must end
            // on its own within 100 ticks.
            player.m_150110_().f_35937_ = dropped;
            world.tick(dropped ? 2 : 100);
            assertFalse((Boolean) call(rhino, "isChargeActive"), "dropped " + dropped);
        }
    }

    @Test
    void hurtCalfSendsNearbyAdultsAtTheAttackerAndRunsAway() {
        ServerPlayer player = world.player(8, 1, 0, false);
        Animal adult = rhino(-8, 0, false);
        Animal calf = rhino(4, 0, true);
        calf.m_6469_(new DamageSource(player), 1.0F);
        // The adult is sent at the attacker during the hurt call itself, before any tick.
        assertEquals(player, adult.m_5448_());
        world.tick(10);
        // The calf starts 4 blocks from the player and after 10 ticks is more than 6 away, with no
        // target of its own.
        assertTrue(calf.m_20270_(player) > 6.0F);
        assertNull(calf.m_5448_());
    }

    @Test
    void survivalPlayerTooCloseBecomesTheTarget() {
        ServerPlayer survivor = world.player(0, 1, 2, false);
        ServerPlayer creative = world.player(100, 1, 2, true);
        Animal near = rhino(0, 0, false);
        Animal far = rhino(100, 0, false);
        world.tick(1);
        // Only the survival player, 2 blocks away, is targeted after one tick; the creative player
        // at the same offset from the far rhino is not.
        assertEquals(survivor, near.m_5448_());
        assertNull(far.m_5448_());
    }

    @Test
    void twoFedAdultsMakeABaby() {
        ServerPlayer player = world.player(5, 1, 5, false);
        // Two items, one per rhino; both are used up by the two feedings.
        ItemStack berries = new ItemStack(Items.f_151079_, 2);
        player.m_21008_(InteractionHand.MAIN_HAND, berries);
        rhino(0, 0, false).m_6071_(player, InteractionHand.MAIN_HAND);
        rhino(2, 0, false).m_6071_(player, InteractionHand.MAIN_HAND);
        assertEquals(0, berries.m_41613_());
        world.tick(5);
        List<Animal> rhinos = world.level.m_45976_(Animal.class, FIELD);
        assertEquals(3, rhinos.size());
        // Five ticks are enough for a third rhino to appear, and exactly one of the three is a
        // baby.
        assertEquals(1, rhinos.stream().filter(Animal::m_6162_).count());
    }

    @Test
    void killedRhinoDropsFromTheCornTableWhenNamedCorn() {
        // "cORn" checks that the name match ignores case; null checks the normal table.
        for (String name : new String[] {"cORn", null}) {
            Animal rhino = rhino(0, 0, false);
            if (name != null) rhino.m_6593_(Component.m_237113_(name));
            world.tick(1);
            rhino.m_6469_(new DamageSource(null), 1000.0F);
            List<ItemEntity> drops = world.level.m_45976_(ItemEntity.class, FIELD);
            Set<String> items = drops.stream().map(d -> ForgeRegistries.ITEMS.getKey(d.m_32055_().m_41720_()).m_135815_()).collect(Collectors.toSet());
            assertEquals(name != null, items.contains("wheat_seeds"), name);
            assertEquals(name == null, items.contains("beef"), name);
            // The drops are removed and a tick runs, so the next pass's box starts empty.
            drops.forEach(d -> d.m_146870_());
            world.tick(1);
        }
    }

    @Test
    void grudgeCooldownsAndChargePhaseSurviveSaveAndLoad() {
        ServerPlayer player = world.player(0, 1, 10, false);
        Animal rhino = rhino(0, 0, false);
        world.tick(1);
        rhino.m_6469_(new DamageSource(player), 1.0F);
        // One tick plus 45 after the hit is past the 40-tick intimidation, which puts the rhino in
        // WINDUP.
        world.tick(45);
        CompoundTag saved = rhino.m_20240_(new CompoundTag());
        Animal loaded = (Animal) type.m_20615_(world.level);
        loaded.m_20258_(saved);
        // Saving the loaded rhino must give the same tag, so every saved field is read back in
        // full.
        assertEquals(saved, loaded.m_20240_(new CompoundTag()));
        assertEquals("WINDUP", saved.m_128461_("ChargePhase"));
        assertEquals(player.m_20148_(), saved.m_128342_("GrudgeTarget"));
    }
}
