// Stand-in for GeckoLib's GeoEntityRenderer: each render runs the entity's controllers and records model, texture and animations (nothing is drawn).
package software.bernie.geckolib.renderer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import host.Recorded;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public ResourceLocation m_5478_(T animatable) { return model.getTextureResource(animatable); }

    @Override
    @SuppressWarnings("unchecked")
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The assets are read from the classpath on every render, whereas GeckoLib loads them once
        // at resource reload.
        JsonObject animations = readAsset(model.getAnimationResource(entity)).getAsJsonObject("animations");
        readAsset(model.getModelResource(entity));
        StringBuilder played = new StringBuilder();
        // The controllers get a state holding only the entity, without the limb swing, partial
        // tick and movement values that GeckoLib passes.
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().values()) {
            ((AnimationController<T>) controller).process(new AnimationState<>(entity));
            if (controller.getCurrentRawAnimation() == null) continue;
            for (String name : controller.getCurrentRawAnimation().getAnimationNames()) {
                if (!animations.has(name)) throw new IllegalStateException("Could not find animation " + name + " in " + model.getAnimationResource(entity));
            }
            played.append(' ').append(controller.getName()).append('=').append(controller.getCurrentRawAnimation());
        }
        Recorded.call("geo model " + model.getModelResource(entity) + " texture " + m_5478_(entity) + played);
    }

    private static JsonObject readAsset(ResourceLocation location) {
        String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        try (InputStream in = GeoEntityRenderer.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing resource " + path);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
