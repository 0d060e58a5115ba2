// Stand-in for GeckoLib's RawAnimation: named animation stages, played once or looped.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps stages as names, marking loops with a " (loop)" suffix that getAnimationNames strips.
 */
public final class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    private RawAnimation() {}

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenPlay(String animationName) {
        stages.add(animationName);
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        stages.add(animationName + " (loop)");
        return this;
    }

    public List<String> getAnimationNames() {
        return stages.stream().map(stage -> stage.replace(" (loop)", "")).toList();
    }

    @Override public String toString() { return String.join(" -> ", stages); }
}
