// Stand-in for Minecraft's Registry (class_2378): values by id and ids by value.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> idOf = new HashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.byId.containsKey(id)) {
            throw new IllegalStateException("Already registered: " + id);
        }
        registry.byId.put(id, value);
        registry.idOf.put(value, id);
        return value;
    }

    public T get(class_2960 id) {
        // Unknown ids give null; Minecraft's defaulted item registry gives air.
        return byId.get(id);
    }

    public class_2960 getId(T value) {
        return idOf.get(value);
    }
}
