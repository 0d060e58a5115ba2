// Stand-in for Unusual Prehistory's encyclopedia plant button: draws its plant as an entity preview, as UP does.
package com.peeko32213.unusualprehistory.client.screen;

import com.peeko32213.unusualprehistory.client.screen.util.LinkData;
import host.Recorded;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public class LinkPlantButton extends AbstractWidget {
    private final LinkData data;

    public LinkPlantButton(LinkData data, int x, int y) {
        super(x, y, 24, 24, Component.m_237113_(""));
        this.data = data;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(data.getPlant()));
        if (type != null) Recorded.call("up plant preview " + type);
    }
}
