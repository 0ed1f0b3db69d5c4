// Stand-in for the game's Registries: the static registries.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();

    private class_7923() {}
}
