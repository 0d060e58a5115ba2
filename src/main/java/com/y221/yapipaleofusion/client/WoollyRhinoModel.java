/*
 * Tells GeckoLib where the rhino's geometry, animation and textures live, all in the mod's
 * namespace. Geometry and animation are fixed. The texture is chosen again on each call from the
 * entity's current state, so a state change shows at once without touching the model.
 */
package com.y221.yapipaleofusion.client;

import com.y221.yapipaleofusion.YapiPaleofusion;
import com.y221.yapipaleofusion.content.entity.WoollyRhinoEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WoollyRhinoModel extends GeoModel<WoollyRhinoEntity> {
    private static final ResourceLocation MODEL = new ResourceLocation(YapiPaleofusion.MODID, "geo/woolly_rhino.geo.json");
    private static final ResourceLocation ANIMATION = new ResourceLocation(YapiPaleofusion.MODID, "animations/woolly_rhino.animation.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation(YapiPaleofusion.MODID, "textures/entity/woolly_rhino.png");
    private static final ResourceLocation TEXTURE_ANGRY = new ResourceLocation(YapiPaleofusion.MODID, "textures/entity/woolly_rhino_angry.png");
    private static final ResourceLocation TEXTURE_BLINK = new ResourceLocation(YapiPaleofusion.MODID, "textures/entity/woolly_rhino_blink.png");
    private static final ResourceLocation TEXTURE_CORN = new ResourceLocation(YapiPaleofusion.MODID, "textures/entity/woolly_rhino_corn.png");

    @Override
    public ResourceLocation getModelResource(WoollyRhinoEntity rhino) {
        return MODEL;
    }

    // The rhino's look: corn skin first, then angry eyes, then a blink
    @Override
    public ResourceLocation getTextureResource(WoollyRhinoEntity rhino) {
        if (rhino.isCornSkin()) return TEXTURE_CORN;
        if (rhino.isAngryEyes()) return TEXTURE_ANGRY;
        // A blink counter above zero picks the blink skin only when neither corn skin nor angry
        // eyes applies; at zero or below the plain texture is used.
        if (rhino.getBlinkTicks() > 0) return TEXTURE_BLINK;
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(WoollyRhinoEntity rhino) {
        return ANIMATION;
    }
}
