/*
 * Checks how Unusual Prehistory classes behave on the client, with unearthed_journey and dawnera
 * loaded next to the mod, once the launch's class loader has defined them under the mod's Mixin
 * config. Each test reaches those classes by reflection through that loader and registers the
 * entity types or items it needs. It then checks which incubated mobs end up finalized, and which
 * preview or item draw an encyclopedia button records in Recorded.CALLS.
 */
package com.y221.yapipaleofusion;

import static com.y221.yapipaleofusion.TestWorld.launch;
import static com.y221.yapipaleofusion.TestWorld.mobType;
import static org.junit.jupiter.api.Assertions.assertEquals;

import host.HostLauncher;
import host.Recorded;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UpMixinTest {
    private static final String UP = "com.peeko32213.unusualprehistory.";
    private HostLauncher.Launch launch;

    @BeforeEach
    void launchOnTheClient() {
        launch = launch(true, "unusualprehistory", "unearthed_journey", "dawnera");
        // launch(true, ...) created a Minecraft, whose constructor sets the instance that m_91087_
        // returns, so the client level lands on that instance.
        Minecraft.m_91087_().f_91073_ = new ClientLevel();
    }

    private List<String> render(String button, String entity, String plant) throws Exception {
        // The class is loaded through the launch's loader so that it is the LinkData the button's
        // constructor takes. The arguments are entity, plant, scale 1, entityScale 2, offsetX 3,
        // offsetY 4 and plantScale 2.
        Object data = launch.loader().loadClass(UP + "client.screen.util.LinkData").getConstructors()[0].newInstance(entity, plant, 1.0F, 2.0F, 3.0F, 4.0F, 2.0F);
        AbstractWidget widget = (AbstractWidget) launch.loader().loadClass(UP + button).getConstructors()[0].newInstance(data, 100, 50);
        Recorded.CALLS.clear();
        widget.m_88315_(new GuiGraphics(), 0, 0, 0.0F);
        // The live list is returned, so the next render clears it; each assertion reads it before
        // that happens.
        return Recorded.CALLS;
    }

    @Test
    void incubatorSpawnsTheTitanoboaHeadFinalized() throws Exception {
        TestWorld world = new TestWorld();
        mobType("unearthed_journey:titanoboa_head");
        mobType("unusualprehistory:dodo");
        for (String id : List.of("unearthed_journey:titanoboa_head", "unusualprehistory:dodo")) {
            // Position 0,1,0 puts each mob at 0.5, 1, 0.5 in the incubator, inside the box
            // searched below.
            Object spawned = launch.loader().loadClass(UP + "common.block.entity.IncubatorBlockEntity")
                    .getMethod("spawnEntity", ServerLevel.class, BlockPos.class, ResourceLocation.class, Object.class)
                    .invoke(null, world.level, new BlockPos(0, 1, 0), new ResourceLocation(id), null);
            assertEquals(true, spawned);
        }
        List<TestWorld.TestMob> mobs = world.level.m_45976_(TestWorld.TestMob.class, new AABB(-2, -2, -2, 2, 4, 2));
        assertEquals(List.of(true, false), mobs.stream().map(mob -> mob.finalized).toList());
    }

    @Test
    void dawnEraEntityButtonsDrawThroughTheDawnEraRenderer() throws Exception {
        mobType("dawnera:sachicasaurus");
        mobType("unusualprehistory:dodo");
        assertEquals(List.of("tde preview dawnera:sachicasaurus at 117,80 scale 11"), render("client.screen.util.LinkButton", "dawnera:sachicasaurus", null));
        assertEquals(List.of("up entity preview unusualprehistory:dodo"), render("client.screen.util.LinkButton", "unusualprehistory:dodo", null));
    }

    @Test
    void plantButtonsDrawPlantsThatAreOnlyItems() throws Exception {
        ForgeRegistries.ITEMS.register(new ResourceLocation("unusualprehistory:horsetail"), new Item(new Item.Properties()));
        List<String> calls = render("client.screen.LinkPlantButton", null, "unusualprehistory:horsetail");
        // 108,58 is 8 past the button's 100,50 on each axis.
        assertEquals(List.of("renderItem unusualprehistory:horsetail at 108,58 scale 2.0"), calls);
    }
}
