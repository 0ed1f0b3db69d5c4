// Stand-in for the game's Enchantments: the keys of the enchantments the mod reads.
package net.minecraft;

import java.util.List;

public final class class_1893 {
    public static final class_5321<class_1887> field_9111 = key("protection");
    public static final class_5321<class_1887> field_9095 = key("fire_protection");
    public static final class_5321<class_1887> field_9107 = key("blast_protection");
    public static final class_5321<class_1887> field_9096 = key("projectile_protection");
    public static final class_5321<class_1887> field_9118 = key("sharpness");
    public static final class_5321<class_1887> field_9123 = key("smite");
    public static final class_5321<class_1887> field_9112 = key("bane_of_arthropods");
    public static final class_5321<class_1887> field_9103 = key("power");
    public static final class_5321<class_1887> field_9106 = key("impaling");

    /** What a server loads into its enchantment registry. */
    public static final List<class_5321<class_1887>> ALL = List.of(field_9111, field_9095, field_9107,
            field_9096, field_9118, field_9123, field_9112, field_9103, field_9106);

    /**
     * These keys hold only the id. The game's keys also name their registry, so keys that share an
     * id are equal here.
     */
    private static class_5321<class_1887> key(String path) { return new class_5321<>("minecraft:" + path); }

    private class_1893() {}
}
