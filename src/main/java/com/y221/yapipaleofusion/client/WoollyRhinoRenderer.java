/*
 * Draws the woolly rhino through GeckoLib, giving each renderer its own WoollyRhinoModel to supply
 * geometry, animation and texture.
 */
package com.y221.yapipaleofusion.client;

import com.y221.yapipaleofusion.content.entity.WoollyRhinoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WoollyRhinoRenderer extends GeoEntityRenderer<WoollyRhinoEntity> {
    public WoollyRhinoRenderer(EntityRendererProvider.Context context) {
        super(context, new WoollyRhinoModel());
    }
}
