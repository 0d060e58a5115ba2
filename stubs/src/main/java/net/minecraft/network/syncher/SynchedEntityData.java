// Stand-in for Minecraft's SynchedEntityData: an entity's synched values, stored; changed ones packed for the client's copy (nothing is sent).
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Map<Integer, Object> values = new HashMap<>();
    private final Set<Integer> dirty = new LinkedHashSet<>();

    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.putIfAbsent(key.id(), value) != null) throw new IllegalArgumentException("Duplicate id value for " + key.id());
    }

    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Unknown data id " + key.id());
        return key.serializer().type().cast(values.get(key.id()));
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!value.equals(m_135370_(key))) dirty.add(key.id());
        values.put(key.id(), value);
    }

    // packDirty: the values changed since the last pack, or null
    public List<DataValue<?>> m_135378_() {
        if (dirty.isEmpty()) return null;
        List<DataValue<?>> packed = new ArrayList<>();
        for (int id : dirty) packed.add(new DataValue<>(id, values.get(id)));
        dirty.clear();
        return packed;
    }

    // assignValues: what the server packed, on the client's copy
    public void m_135356_(List<DataValue<?>> packed) {
        for (DataValue<?> value : packed) values.put(value.id(), value.value());
    }

    public record DataValue<T>(int id, T value) {
    }
}
