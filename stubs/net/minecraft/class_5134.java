// Stand-in for the game's EntityAttributes.
package net.minecraft;

/**
 * Holds just two game attributes.
 */
public final class class_5134 {
    public static final class_1320 field_23716 = new class_1320("minecraft:generic.max_health");
    public static final class_1320 field_23721 = new class_1320("minecraft:generic.attack_damage");

    private class_5134() {}
}
