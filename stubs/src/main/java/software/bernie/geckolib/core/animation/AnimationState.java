// Stand-in for GeckoLib's AnimationState: what a controller's handler is asked with.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    AnimationController<T> controller;

    public AnimationState(T animatable) {
        this.animatable = animatable;
    }

    public void setAnimation(RawAnimation animation) { controller.currentAnimation = animation; }
}
