// Stand-in for Minecraft's AdvancementProgress: done when every criterion is awarded.
package net.minecraft.advancements;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> completed = new LinkedHashSet<>();

    public AdvancementProgress(Advancement advancement) {
        this.advancement = advancement;
    }

    /**
     * Minecraft needs one criterion per requirement group; this stub needs all.
     */
    public boolean m_8193_() { return !advancement.criteria.isEmpty() && completed.containsAll(advancement.criteria); }
    public boolean m_8196_(String criterion) { return advancement.criteria.contains(criterion) && completed.add(criterion); }
    public Iterable<String> m_8220_() { return completed; }
}
