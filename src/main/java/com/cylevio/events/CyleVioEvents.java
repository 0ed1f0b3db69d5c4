/*
 * Holds the mod's config and score tracker in static fields and wires server events to them.
 * Server start loads the config and builds the tracker, and stopping clears both, so the other
 * handlers return early while the tracker is null. Entity loads apply mob scaling from the current
 * global score; joins recompute the player; dimension changes and Wither or Dragon deaths set
 * saved flags and recompute player scores; disconnects drop the player and recompute the global
 * score; each server tick advances a counter passed to the tracker.
 */
package com.cylevio.events;

import com.cylevio.CyleVio;
import com.cylevio.config.CyleVioConfig;
import com.cylevio.data.PlayerProgressionState;
import com.cylevio.data.CyleVioSavedData;
import com.cylevio.scaling.GlobalScoreTracker;
import com.cylevio.scaling.MobScaler;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class CyleVioEvents {
    private static CyleVioConfig config;
    private static GlobalScoreTracker tracker;
    /**
     * Counts ticks since server start; reset on each start and passed to the tracker every tick.
     */
    private static long serverTickCounter = 0;

    public static CyleVioConfig config() { return config; }
    public static GlobalScoreTracker tracker() { return tracker; }

    public static void reloadConfig() {
        config = CyleVioConfig.load();
        // The tracker is only rebuilt while a server is running; between servers it stays null and
        // SERVER_STARTING builds it.
        if (tracker != null) tracker = new GlobalScoreTracker(config);
    }

    public static void register() {
        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            config = CyleVioConfig.load();
            tracker = new GlobalScoreTracker(config);
            serverTickCounter = 0;
            CyleVio.LOGGER.info("Progression Difficulty Scaler loaded ({} mob entries)", config.mobBonuses.size());
        });
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            config = null; tracker = null;
        });

        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (!(entity instanceof class_1309 living)) return;
            if (tracker == null || config == null) return;
            // Scaling happens when an entity loads, using the global score at that moment.
            MobScaler.apply(living, tracker.getGlobalScore(), config);
        });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            if (tracker == null) return;
            tracker.recomputePlayer(handler.method_32311());
        });

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            if (tracker == null) return;
            // Removal comes first, so the global recompute runs after that player's entry is gone.
            tracker.removePlayer(handler.method_32311().method_5667());
            tracker.recomputeGlobal(server);
        });

        // dimension entry flags + recompute
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> {
            if (tracker == null) return;
            CyleVioSavedData data = CyleVioSavedData.get(player.field_13995);
            PlayerProgressionState s = data.getOrCreate(player.method_5667());
            var key = destination.method_27983();
            // Flags are set only on first entry, so data is marked once per flag, but the player
            // score is recomputed on every change of world.
            if (key.equals(class_1937.field_25180) && !s.enteredNether) {
                s.enteredNether = true; data.mark();
            } else if (key.equals(class_1937.field_25181) && !s.enteredEnd) {
                s.enteredEnd = true; data.mark();
            }
            tracker.recomputePlayer(player);
        });

        // boss kill flags + recompute
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (tracker == null) return;
            if (entity.method_37908().method_8608()) return; // only server-side
            MinecraftServer server = entity.method_5682();
            if (server == null) return;
            boolean wither = entity instanceof class_1528;
            boolean dragon = entity instanceof class_1510;
            if (!wither && !dragon) return;
            CyleVioSavedData data = CyleVioSavedData.get(server);
            boolean changed = false;
            // mark for all online players
            for (class_3222 p : server.method_3760().method_14571()) {
                PlayerProgressionState s = data.getOrCreate(p.method_5667());
                if (wither && !s.killedWither) { s.killedWither = true; changed = true; }
                if (dragon && !s.killedDragon) { s.killedDragon = true; changed = true; }
                tracker.recomputePlayer(p);
            }
            // One mark covers every player changed in the loop.
            if (changed) data.mark();
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (tracker == null) return;
            serverTickCounter++;
            tracker.tick(server, serverTickCounter);
        });
    }

    private CyleVioEvents() {}
}
