// Stand-in for Minecraft's AttributeInstance: a base value plus its ADDITION modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(double base) {
        this.base = base;
    }

    public double m_22135_() {
        // Adds every modifier, ignoring operation and range; Minecraft applies multipliers and
        // clamps.
        return base + modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum();
    }

    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }
    public void m_22120_(UUID id) { modifiers.remove(id); }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
}
