// Stand-in for Minecraft's GoalSelector: each tick, by priority, stops goals that may not go on, starts those that may, ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private record Entry(int priority, Goal goal) {}

    private final List<Entry> goals = new ArrayList<>();
    private final Set<Goal> running = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    public void m_25373_() {
        for (Entry entry : goals) {
            Goal goal = entry.goal();
            if (running.contains(goal)) {
                if (!goal.m_8045_()) {
                    goal.m_8041_();
                    running.remove(goal);
                }
            } else if (goal.m_8036_()) {
                goal.m_8056_();
                running.add(goal);
            }
        }
        for (Goal goal : List.copyOf(running)) {
            goal.m_8037_();
        }
    }
}
