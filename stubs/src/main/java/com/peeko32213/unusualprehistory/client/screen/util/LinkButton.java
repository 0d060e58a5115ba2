// Stand-in for Unusual Prehistory's encyclopedia entity button: looks its entity up and records the preview it would draw.
package com.peeko32213.unusualprehistory.client.screen.util;

import host.Recorded;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public class LinkButton extends AbstractWidget {
    private final LinkData data;

    public LinkButton(LinkData data, int x, int y) {
        super(x, y, 24, 24, Component.m_237113_(""));
        this.data = data;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(data.getEntity()));
        if (type != null) Recorded.call("up entity preview " + type);
    }
}
