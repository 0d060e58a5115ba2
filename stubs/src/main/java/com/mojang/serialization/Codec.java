// Stand-in for DataFixerUpper's Codec: decodes a value from JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import java.util.function.Supplier;

public interface Codec<A> {
    /**
     * This reads JSON directly; DataFixerUpper's takes DynamicOps and returns a DataResult.
     */
    A decode(JsonElement json);

    static <A> Codec<A> unit(Supplier<A> value) {
        return json -> value.get();
    }
}
