package com.cylevio;

import host.Launcher;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

/** The mod loaded once per JVM, as the game does, and stand-in servers started on given worlds. */
public final class TestHost {
    public static final Path CONFIG = Path.of("target/test-game/config/cylevio.json");

    /** A started server on this world, reading the config file as it is now. */
    public static MinecraftServer start(Path world) {
        Launcher.load(Path.of("target/test-game"));
        MinecraftServer server = new MinecraftServer(world);
        server.start();
        return server;
    }

    /** A started server on this world with the default config. */
    public static MinecraftServer startWithDefaults(Path world) throws IOException {
        Files.deleteIfExists(CONFIG);
        return start(world);
    }

    public static class_3222 operator(MinecraftServer server, String name) {
        class_3222 player = new class_3222(server, name);
        server.op(player);
        return player;
    }

    public static class_1799 enchanted(MinecraftServer server, class_1792 item, class_5321<class_1887> key, int level) {
        return Launcher.enchanted(server, new class_1799(item), key, level);
    }

    /** Runs the line as the player (the console for null); the replies, errors included, one per line. */
    public static String run(MinecraftServer server, class_3222 player, String line) {
        class_2168 source = server.source(player);
        server.command(source, line);
        return String.join("\n", Stream.concat(source.feedback.stream(), source.errors.stream()).toList());
    }

    private TestHost() {}
}
