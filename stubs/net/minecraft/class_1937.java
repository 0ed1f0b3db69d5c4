// Stand-in for the game's World.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>("minecraft:overworld");
    public static final class_5321<class_1937> field_25180 = new class_5321<>("minecraft:the_nether");
    public static final class_5321<class_1937> field_25181 = new class_5321<>("minecraft:the_end");

    final MinecraftServer server;
    private final class_5321<class_1937> key;

    public class_1937(MinecraftServer server, class_5321<class_1937> key) {
        this.server = server;
        this.key = key;
    }

    public class_5321<class_1937> method_27983() { return key; }

    /** Only a client's world has no server. */
    public boolean method_8608() { return server == null; }

    /**
     * A world with no server throws here; the game's client worlds have their own registries.
     */
    public class_5455 method_30349() { return server.method_30611(); }
}
