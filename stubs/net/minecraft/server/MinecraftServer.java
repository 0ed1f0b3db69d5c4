// Stand-in for the game's dedicated server. It holds what the game holds (worlds with their saved
// data, the players online, the advancements loaded, the registries, the command tree) and does
// the game's actions in the game's order, firing the Fabric events as the game does.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7924;

public class MinecraftServer {
    private final class_5455 registries = new class_5455();
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final class_2989 advancements = new class_2989();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Set<UUID> operators = new HashSet<>();

    /** A server on the world saved in this folder; a new folder is a new world. */
    public MinecraftServer(Path worldDir) {
        class_2378<class_1887> enchantments = new class_2378<>();
        class_1893.ALL.forEach(key -> enchantments.register(key, new class_1887()));
        registries.add(class_7924.field_41265, enchantments);
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179, worldDir.resolve("data")));
        worlds.put(class_1937.field_25180, new class_3218(this, class_1937.field_25180, worldDir.resolve("DIM-1/data")));
        worlds.put(class_1937.field_25181, new class_3218(this, class_1937.field_25181, worldDir.resolve("DIM1/data")));
    }

    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }

    public class_3324 method_3760() { return playerManager; }

    public class_2989 method_3851() { return advancements; }

    public class_5455 method_30611() { return registries; }

    /** Builds the command tree, then fires SERVER_STARTING. */
    public void start() {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, registries, class_2170.class_5364.DEDICATED);
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
    }

    public void op(class_3222 player) { operators.add(player.method_5667()); }

    /** The player goes online and into the overworld, then JOIN fires. */
    public void join(class_3222 player) {
        playerManager.method_14571().add(player);
        method_30002().method_8649(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), new PacketSender() {}, this);
    }

    public void changeWorld(class_3222 player, class_5321<class_1937> to) {
        class_3218 origin = player.method_51469();
        class_3218 destination = worlds.get(to);
        destination.method_8649(player);
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(player, origin, destination);
    }

    public void kill(class_1309 entity) {
        entity.method_6033(0);
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(entity, new class_1282());
    }

    public void tick() { ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this); }

    /** The player goes offline, then DISCONNECT fires. */
    public void leave(class_3222 player) {
        playerManager.method_14571().remove(player);
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), this);
    }

    /** Fires SERVER_STOPPING, then writes every saved data marked dirty. */
    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        worlds.values().forEach(world -> world.method_17983().save());
    }

    /** The player's command source, or the console's for null: operators and the console have level 4, other players 0. */
    public class_2168 source(class_3222 player) {
        return new class_2168(player, player == null || operators.contains(player.method_5667()) ? 4 : 0);
    }

    /** Runs a typed line; a line the source may not run is unknown to it. */
    public int command(class_2168 source, String line) {
        try {
            return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }
}
