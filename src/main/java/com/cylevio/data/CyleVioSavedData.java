/*
 * Persistent store mapping player UUIDs to their progression flags. get resolves the instance by
 * NAME using FACTORY; callers change the returned states in place and call mark() so the change is
 * saved. Saving writes one compound per player under "players", and load reads them back.
 */
package com.cylevio.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

public class CyleVioSavedData extends class_18 {
    private static final String NAME = "cylevio";

    public static final class_18.class_8645<CyleVioSavedData> FACTORY =
        new class_18.class_8645<>(CyleVioSavedData::new, CyleVioSavedData::load, null);

    private final Map<UUID, PlayerProgressionState> states = new HashMap<>();

    public PlayerProgressionState getOrCreate(UUID id) {
        PlayerProgressionState s = states.get(id);
        // A new entry is flagged with method_80 at once, the same call mark() makes, so even an
        // all-false state gets saved.
        if (s == null) { s = new PlayerProgressionState(); states.put(id, s); method_80(); }
        return s;
    }

    public void mark() { method_80(); }

    public static CyleVioSavedData get(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(FACTORY, NAME);
    }

    public static CyleVioSavedData load(class_2487 tag, class_7225.class_7874 registries) {
        CyleVioSavedData data = new CyleVioSavedData();
        class_2487 players = tag.method_10562("players");
        for (String key : players.method_10541()) {
            try {
                UUID id = UUID.fromString(key);
                data.states.put(id, PlayerProgressionState.fromNbt(players.method_10562(key)));
            } catch (IllegalArgumentException ignored) { }
        }
        return data;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        class_2487 players = new class_2487();
        for (Map.Entry<UUID, PlayerProgressionState> e : states.entrySet()) {
            players.method_10566(e.getKey().toString(), e.getValue().toNbt());
        }
        tag.method_10566("players", players);
        return tag;
    }
}
