// Stand-in for GeckoLib's AnimationController: each frame its handler picks the animation; a triggered one plays at once instead.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation triggeredAnimation;
    RawAnimation currentAnimation;

    /**
     * The transition time is ignored, so animations switch at once rather than blending.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.handler = handler;
    }

    public String getName() { return name; }
    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public void tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation != null) triggeredAnimation = animation;
    }

    // One frame: a triggered animation plays now, else the handler chooses
    public void process(AnimationState<T> state) {
        // A triggered animation lasts one frame here, whereas GeckoLib plays it to its end before
        // the handler takes over again.
        if (triggeredAnimation != null) {
            currentAnimation = triggeredAnimation;
            triggeredAnimation = null;
            return;
        }
        state.controller = this;
        if (handler.handle(state) == PlayState.STOP) currentAnimation = null;
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
