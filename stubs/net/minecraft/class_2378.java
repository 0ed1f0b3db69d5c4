// Stand-in for the game's Registry: values by key, in the order registered.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_5321<T>, class_6880<T>> entries = new LinkedHashMap<>();

    public class_6880<T> register(class_5321<T> key, T value) {
        class_6880<T> entry = new class_6880<>(key, value);
        entries.put(key, entry);
        return entry;
    }

    /** The entry for this key, or null. */
    public class_6880<T> get(class_5321<T> key) { return entries.get(key); }

    public class_6880<T> method_40290(class_5321<T> key) {
        class_6880<T> entry = entries.get(key);
        if (entry == null) throw new IllegalStateException("Missing key in registry: " + key.id());
        return entry;
    }

    public class_2960 method_10221(T value) {
        for (class_6880<T> entry : entries.values()) {
            if (entry.value() == value) return class_2960.method_60654(entry.key().id());
        }
        return null;
    }
}
