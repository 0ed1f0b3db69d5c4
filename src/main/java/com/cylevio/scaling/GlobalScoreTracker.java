package com.cylevio.scaling;

import com.cylevio.config.CyleVioConfig;
import com.cylevio.data.PlayerProgressionState;
import com.cylevio.data.CyleVioSavedData;
import com.cylevio.score.ProgressionScore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Maintains a per-player progression score and derives a server-wide global score
 * as the average of all connected players' cached scores.
 *
 * <p>Per-player scores are cached. {@link #tick} refreshes one online player every
 * 4 ticks, round-robin, so the inventories of all players are not walked at once.
 */
public class GlobalScoreTracker {
    /**
     * Keyed by player UUID. Entries stay until removePlayer is called, but recomputeGlobal reads
     * only the ids of players online now.
     */
    private final Map<UUID, Double> playerScores = new HashMap<>();
    private double globalScore = 0;
    private final CyleVioConfig config;

    public GlobalScoreTracker(CyleVioConfig cfg) {
        this.config = cfg;
    }

    public double getGlobalScore() { return globalScore; }

    public double getPlayerScore(UUID id) {
        return playerScores.getOrDefault(id, 0.0);
    }

    /** Recompute one player's score and update the global aggregate. */
    public void recomputePlayer(class_3222 player) {
        CyleVioSavedData data = CyleVioSavedData.get(player.field_13995);
        PlayerProgressionState state = data.getOrCreate(player.method_5667());
        double score = ProgressionScore.compute(player, state, config);
        playerScores.put(player.method_5667(), score);
        // Every single-player refresh also re-averages over everyone online.
        recomputeGlobal(player.field_13995);
    }

    /** Average across online players only. */
    public void recomputeGlobal(MinecraftServer server) {
        List<class_3222> online = server.method_3760().method_14571();
        // With nobody online there is nothing to average, so the score drops to 0 instead of
        // dividing by zero.
        if (online.isEmpty()) {
            globalScore = 0;
            return;
        }
        double sum = 0;
        for (class_3222 p : online) {
            // An online player not yet reached by tick counts as 0 and pulls the average down
            // until their turn comes.
            sum += playerScores.getOrDefault(p.method_5667(), 0.0);
        }
        globalScore = sum / online.size();
    }

    public void removePlayer(UUID id) {
        playerScores.remove(id);
    }

    /**
     * Called every server tick. Every 4th tick recomputes the score of one
     * online player, cycling through the online list round-robin.
     */
    public void tick(MinecraftServer server, long tickCount) {
        List<class_3222> online = server.method_3760().method_14571();
        if (online.isEmpty()) return;
        if (tickCount % 4 != 0) return; // light gate; the round-robin will amortize
        // Example: with 3 online, ticks 0, 4, 8 and 12 pick indices 0, 1, 2 and 0. If the list
        // size changes, the cycle restarts from a different index.
        int idx = (int) ((tickCount / 4) % online.size());
        recomputePlayer(online.get(idx));
    }
}
