// Stand-in for the game's LivingEntity: its attribute instances and health.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private float health;

    public class_1309(class_1299<?> type, UUID uuid, double maxHealth) {
        super(type, uuid);
        attributes.put(class_5134.field_23716, new class_1324(maxHealth));
        health = (float) maxHealth;
    }

    /** A mob of the type registered under this id, e.g. "minecraft:zombie". */
    public class_1309(String typeId, double maxHealth) {
        this(class_1299.of(typeId), UUID.randomUUID(), maxHealth);
    }

    /** Gives the mob an attack-damage attribute; mobs that do not attack (a cow) have none. */
    public class_1309 withAttackDamage(double base) {
        attributes.put(class_5134.field_23721, new class_1324(base));
        return this;
    }

    public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); }

    public float method_6063() { return (float) attributes.get(class_5134.field_23716).method_6201(); }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }

    public class_1304 method_32326(class_1799 stack) {
        return stack.method_7909() instanceof class_1738 armor ? armor.slot() : class_1304.field_6173;
    }
}
