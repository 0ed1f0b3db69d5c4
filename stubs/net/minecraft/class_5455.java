// Stand-in for the game's DynamicRegistryManager: a server's registries by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Registries are added here through add; the game's manager has no such method.
 */
public class class_5455 implements class_7225.class_7874 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public <E> void add(class_5321<class_2378<E>> key, class_2378<E> registry) { registries.put(key, registry); }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<class_2378<E>> key) {
        class_2378<E> registry = (class_2378<E>) registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key.id());
        return registry;
    }
}
