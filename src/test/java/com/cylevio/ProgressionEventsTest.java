/*
 * Follows the per-player progression flags and the global score as players join, leave, change
 * worlds, kill bosses and let ticks pass. Flags are read from the second line of the dump command
 * and must survive a restart on the same world folder. The global score is the mean of the online
 * players' scores, and every fourth tick rescores one player in turn, so an inventory change shows
 * only after that player's turn.
 */
package com.cylevio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cylevio.events.CyleVioEvents;
import com.cylevio.scaling.GlobalScoreTracker;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProgressionEventsTest {
    /**
     * One world folder per test, so the restart below finds the flags saved before it.
     */
    @TempDir Path world;

    @Test
    void flagsAreKeptWithTheWorldAcrossARestart() throws IOException {
        MinecraftServer server = TestHost.startWithDefaults(world);
        class_3222 steve = TestHost.operator(server, "Steve");
        server.join(steve);
        // Entering field_25181 sets end, and the boss killed there sets wither.
        server.changeWorld(steve, class_1937.field_25181);
        killInTheEnd(server, new class_1528());
        server.stop();

        // TestHost.start rather than startWithDefaults, on the same folder, so only saved state
        // can account for the flags.
        server = TestHost.start(world);
        steve = TestHost.operator(server, "Steve");
        server.join(steve);
        assertEquals("flags: nether=false end=true wither=true dragon=false", flags(server, steve));
        server.stop();
    }

    @Test
    void bossKillsFlagOnlyThePlayersOnlineAndTheOverworldSetsNothing() throws IOException {
        MinecraftServer server = TestHost.startWithDefaults(world);
        class_3222 steve = TestHost.operator(server, "Steve");
        class_3222 alex = TestHost.operator(server, "Alex");
        server.join(steve);
        server.join(alex);
        // Alex is offline when the boss dies, so only Steve gets the dragon flag, and rejoining
        // later does not grant it.
        server.leave(alex);
        killInTheEnd(server, new class_1510());
        // Moving Steve to field_25179 afterwards changes no flag.
        server.changeWorld(steve, class_1937.field_25179);
        server.join(alex);
        assertEquals("flags: nether=false end=false wither=false dragon=true", flags(server, steve));
        assertEquals("flags: nether=false end=false wither=false dragon=false", flags(server, alex));
        server.stop();
    }

    @Test
    void theGlobalScoreFollowsJoinsTicksAndLeaves() throws IOException {
        MinecraftServer server = TestHost.startWithDefaults(world);
        class_3222 steve = TestHost.operator(server, "Steve");
        class_3222 alex = TestHost.operator(server, "Alex");
        steve.method_31548().method_5447(38, new class_1799(class_1802.field_22028));
        server.join(steve);
        GlobalScoreTracker tracker = CyleVioEvents.tracker();
        double steveScore = tracker.getPlayerScore(steve.method_5667());
        // Steve's one item scores 18 of the 152 the test divides by, times the default armour
        // weight of 40: about 4.74.
        assertEquals(18 / 152.0 * 40, steveScore, 1e-9);
        assertEquals(steveScore, tracker.getGlobalScore(), 1e-9);
        server.join(alex);
        // Alex joins with nothing, so the mean over two players halves Steve's score.
        assertEquals(steveScore / 2, tracker.getGlobalScore(), 1e-9);

        alex.method_31548().method_5447(38, new class_1799(class_1802.field_8058));
        double alexScore = 12 / 152.0 * 40;
        // The item Alex gets after joining is not seen until his rescore on the fourth tick; three
        // ticks leave him at 0.
        for (int i = 0; i < 3; i++) server.tick();
        assertEquals(0, tracker.getPlayerScore(alex.method_5667()));
        server.tick();
        assertEquals(alexScore, tracker.getPlayerScore(alex.method_5667()), 1e-9);
        assertEquals((steveScore + alexScore) / 2, tracker.getGlobalScore(), 1e-9);
        // The reply prints both scores with two decimals against a maximum of 100.
        assertEquals(String.format("Your score: %.2f / 100   Global: %.2f", alexScore, (steveScore + alexScore) / 2),
                TestHost.run(server, alex, "/progressionscaler score"));

        // Leaving drops Steve from the mean, and his score then reads 0.
        server.leave(steve);
        assertEquals(alexScore, tracker.getGlobalScore(), 1e-9);
        assertEquals(0, tracker.getPlayerScore(steve.method_5667()));
        server.stop();
    }

    @Test
    void theTicksRescoreEachPlayerInTurn() throws IOException {
        MinecraftServer server = TestHost.startWithDefaults(world);
        class_3222[] players = {new class_3222(server, "A"), new class_3222(server, "B"), new class_3222(server, "C")};
        for (class_3222 p : players) server.join(p);
        // Items are given after all three joins, so only the rescoring ticks can raise a score
        // above 0.
        for (class_3222 p : players) p.method_31548().method_5447(38, new class_1799(class_1802.field_8058));
        GlobalScoreTracker tracker = CyleVioEvents.tracker();
        // The 4th, 8th and 12th ticks rescore the players at indices 1, 2 and 0.
        boolean[][] rescoredAfter = {{false, true, false}, {false, true, true}, {true, true, true}};
        for (boolean[] expected : rescoredAfter) {
            for (int i = 0; i < 4; i++) server.tick();
            for (int p = 0; p < 3; p++) {
                // A positive score means that player has been rescored since the items were given.
                assertEquals(expected[p], tracker.getPlayerScore(players[p].method_5667()) > 0, "player " + p);
            }
        }
        server.stop();
    }

    /**
     * The boss has to be in a world before the kill; here it is field_25181.
     */
    private static void killInTheEnd(MinecraftServer server, class_1309 boss) {
        server.method_3847(class_1937.field_25181).method_8649(boss);
        server.kill(boss);
    }

    private static String flags(MinecraftServer server, class_3222 player) {
        String dump = TestHost.run(server, player, "/progressionscaler dump");
        // Keeps only the flags line, dropping the score line before it.
        return dump.substring(dump.indexOf("flags: "));
    }
}
