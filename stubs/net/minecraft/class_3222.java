// Stand-in for the game's ServerPlayerEntity: its server, inventory, advancements and statistics.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1309 {
    public final MinecraftServer field_13995;
    private final String name;
    private final class_1661 inventory = new class_1661();
    private final class_2985 advancements = new class_2985();
    private final class_3442 stats = new class_3442();

    /** An offline-mode player: the UUID follows from the name, so it is the same on every join. */
    public class_3222(MinecraftServer server, String name) {
        super(class_1299.of("minecraft:player"), UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), 20);
        withAttackDamage(1);
        this.field_13995 = server;
        this.name = name;
    }

    public String name() { return name; }

    public class_1661 method_31548() { return inventory; }

    public class_3218 method_51469() { return world; }

    public class_2985 method_14236() { return advancements; }

    public class_3442 method_14248() { return stats; }
}
