// Stand-in for the game's Entity: its type, UUID, command tags and the world it is in.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private final class_1299<?> type;
    private final UUID uuid;
    private final Set<String> commandTags = new HashSet<>();
    class_3218 world;

    public class_1297(class_1299<?> type, UUID uuid) {
        this.type = type;
        this.uuid = uuid;
    }

    public class_1299<?> method_5864() { return type; }

    public UUID method_5667() { return uuid; }

    public Set<String> method_5752() { return commandTags; }

    /**
     * This stub has no limit on tags, unlike the game, which returns false once an entity holds
     * 1024.
     */
    public boolean method_5780(String tag) { return commandTags.add(tag); }

    public class_1937 method_37908() { return world; }

    public MinecraftServer method_5682() { return world == null ? null : world.server; }
}
