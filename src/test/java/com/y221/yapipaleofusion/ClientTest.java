/*
 * Runs a client launch and checks rendering. One test checks that exactly the roe blocks get the
 * cutout layer. The other checks that the rhino renderer chooses its animations and texture from
 * the rhino's state. render sends an entity through the render dispatcher and returns the last
 * call the host recorded, so each check reads what that one render produced. sent copies the
 * server rhino's synched data, position and yaw onto a separate client-level entity, which is how
 * the turning checks reach the renderer.
 */
package com.y221.yapipaleofusion;

import static com.y221.yapipaleofusion.TestWorld.get;
import static com.y221.yapipaleofusion.TestWorld.launch;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import host.Recorded;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ClientTest {
    @Test
    void roeBlocksOfLoadedModsGetTheCutoutLayer() {
        launch(true, "unearthed_journey");
        // Keeps the paths of blocks whose layer is the RenderType returned by m_110463_.
        Set<String> cutout = ItemBlockRenderTypes.LAYERS.entrySet().stream().filter(e -> e.getValue() == RenderType.m_110463_())
                .map(e -> ForgeRegistries.BLOCKS.getKey(e.getKey()).m_135815_()).collect(Collectors.toSet());
        Set<String> ujRoe = ForgeRegistries.BLOCKS.getKeys().stream().map(ResourceLocation::m_135815_).filter(id -> id.endsWith("_roe")).collect(Collectors.toSet());
        assertEquals(10, ujRoe.size());
        assertEquals(ujRoe, cutout);
        // Equal sizes mean that no block outside that set has any layer at all; with only
        // unearthed_journey loaded, its ten roe blocks make up the whole map.
        assertEquals(cutout.size(), ItemBlockRenderTypes.LAYERS.size());
    }

    private static String render(Entity entity) {
        Minecraft.m_91087_().m_91290_().m_114384_(entity, 0, 0, 0, 0, 1, new PoseStack(), new MultiBufferSource.BufferSource(), 15728880);
        // Reading the last entry assumes the render call recorded at least one.
        return Recorded.CALLS.get(Recorded.CALLS.size() - 1);
    }

    // What the game sends to the client's copy of an entity: its changed synched data, position and rotation
    private static Entity sent(Entity server, Entity client) {
        // Pitch is passed as 0, so the renderer sees only the server's yaw.
        client.m_20088_().m_135356_(server.m_20088_().m_135378_());
        client.m_7678_(server.m_20185_(), server.m_20186_(), server.m_20189_(), server.m_146908_(), 0.0F);
        return client;
    }

    @Test
    void rhinoRendererPlaysTheAnimationsOfWhatTheRhinoDoes() {
        launch(true);
        TestWorld world = new TestWorld();
        EntityType<?> type = get(ForgeRegistries.ENTITY_TYPES, "yapipaleofusion:woolly_rhino");
        Animal rhino = (Animal) world.spawn(type, 0, 1, 0);
        // A full match rather than a contains check means a standing rhino renders only idle
        // locomotion, with no turn or attack channel in the string.
        assertTrue(render(rhino).matches("geo model yapipaleofusion:geo/woolly_rhino.geo.json texture yapipaleofusion:textures/entity/woolly_rhino.png locomotion=idle \\(loop\\)"));
        rhino.m_20256_(new Vec3(0.1, 0, 0));
        // A speed of 0.1 gives walking and 0.2 gives running, so the threshold between the two
        // lies in that range.
        assertTrue(render(rhino).contains("locomotion=walk_heavy_v2 (loop)"));
        rhino.m_20256_(new Vec3(0.2, 0, 0));
        assertTrue(render(rhino).contains("locomotion=run_heavy_rhino (loop)"));

        rhino.m_20256_(Vec3.f_82478_);
        // The client-level copy is created once and reused, so each turn check sees only what sent
        // pushed onto it after that tick.
        Entity seen = type.m_20615_(new ClientLevel());
        rhino.m_6710_(world.player(10, 1, 0, false));
        world.tick(1);
        // A target at x 10 gives a left turn in place; a later target at (-4, 10) gives a right
        // turn, each after one server tick.
        assertTrue(render(sent(rhino, seen)).contains("turn=turn_left_in_place (loop)"));
        rhino.m_6710_(world.player(-4, 1, 10, false));
        world.tick(1);
        assertTrue(render(sent(rhino, seen)).contains("turn=turn_right_in_place (loop)"));

        Animal other = (Animal) world.spawn(type, 0, 1, 20);
        other.m_7327_(world.player(0, 1, 19, false));
        // Attacking the player sets the attack channel to back_kick, the last part of the rendered
        // string.
        assertTrue(render(other).endsWith("attack=back_kick"));
        other.m_6593_(Component.m_237113_("Corn"));
        world.tick(1);
        // The texture switches only after a tick following the rename.
        assertTrue(render(other).contains("texture yapipaleofusion:textures/entity/woolly_rhino_corn.png"));
    }
}
