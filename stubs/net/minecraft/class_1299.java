// Stand-in for the game's EntityType: one per id in the entity-type registry.
package net.minecraft;

public final class class_1299<T> {
    /** The type registered under this id, registered on first use. */
    public static class_1299<?> of(String id) {
        class_5321<class_1299<?>> key = new class_5321<>(id);
        class_6880<class_1299<?>> entry = class_7923.field_41177.get(key);
        return (entry != null ? entry : class_7923.field_41177.register(key, new class_1299<>())).value();
    }

    private class_1299() {}
}
