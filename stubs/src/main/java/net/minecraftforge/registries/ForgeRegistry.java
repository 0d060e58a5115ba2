// Stand-in for Forge's ForgeRegistry: an ordered map of ids and values, one per registry key.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new LinkedHashMap<>();
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();
    final ResourceKey<? extends Registry<V>> registryKey;

    private ForgeRegistry(ResourceKey<? extends Registry<V>> registryKey) {
        this.registryKey = registryKey;
    }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> byKey(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) BY_KEY.computeIfAbsent(key, k -> new ForgeRegistry<>(key));
    }

    // Host: a new launch keeps only Minecraft's own entries
    public static void resetAll() {
        for (ForgeRegistry<?> registry : BY_KEY.values()) {
            registry.values.keySet().removeIf(id -> !id.m_135827_().equals("minecraft"));
            registry.keys.values().removeIf(id -> !id.m_135827_().equals("minecraft"));
        }
    }

    @Override
    public void register(ResourceLocation key, V value) {
        if (values.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key);
        values.put(key, value);
        keys.put(value, key);
    }

    @Override public V getValue(ResourceLocation key) { return values.get(key); }
    @Override public ResourceLocation getKey(V value) { return keys.get(value); }
    @Override public boolean containsKey(ResourceLocation key) { return values.containsKey(key); }
    /**
     * This returns the live key view, so removing from it edits the registry, while Forge's set is
     * unmodifiable.
     */
    @Override public Set<ResourceLocation> getKeys() { return values.keySet(); }
}
