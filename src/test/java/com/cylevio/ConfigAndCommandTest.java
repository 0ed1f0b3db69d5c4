/*
 * Drives the mod's config loading and its /progressionscaler command through servers that TestHost
 * starts on a temporary world, then reads the results back from the static CyleVioEvents.config()
 * and tracker(). Every test shares the one file at TestHost.CONFIG, so each test either deletes it
 * through startWithDefaults or overwrites it before a start, and what a test sees depends on the
 * file's text at that start or reload.
 */
package com.cylevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cylevio.config.CyleVioConfig;
import com.cylevio.events.CyleVioEvents;
import com.cylevio.scaling.GlobalScoreTracker;
import com.cylevio.scaling.MobScalingTable;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1309;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigAndCommandTest {
    /**
     * JUnit gives each test a fresh directory, so worlds carry nothing between tests, while the
     * config file lives outside it.
     */
    @TempDir Path world;

    @Test
    void anAbsentFileIsWrittenWithTheDefaultsAndAPartialFileKeepsTheRest() throws IOException {
        // Deleting the file and starting must leave a file behind; stopping at once is enough,
        // since only the written text is checked.
        TestHost.startWithDefaults(world).stop();
        CyleVioConfig written = new Gson().fromJson(Files.readString(TestHost.CONFIG), CyleVioConfig.class);
        assertEquals(40, written.weightArmor);
        assertEquals(MobScalingTable.defaultBonuses(), written.mobBonuses);

        // Only two keys are given: weightWeapon must keep its default of 15, and the single cow
        // entry replaces the whole default mob table instead of merging into it, so its size is 1.
        Files.writeString(TestHost.CONFIG, "{\"weightArmor\": 80, \"mobBonuses\": {\"minecraft:cow\": {\"hpBonus\": 1}}}");
        MinecraftServer server = TestHost.start(world);
        assertEquals(80, CyleVioEvents.config().weightArmor);
        assertEquals(15, CyleVioEvents.config().weightWeapon);
        assertEquals(1, CyleVioEvents.config().mobBonuses.size());
        server.stop();
    }

    @Test
    void anEmptyOrBrokenFileGivesTheDefaultsButKeepsItsTextAndAnEmptyTableMeansTheDefaultOne() throws IOException {
        // An empty file and JSON cut off after a comma must both fall back to the defaults, and
        // the file must keep its exact text rather than be rewritten.
        for (String text : new String[]{"", "{\"weightArmor\": 80,"}) {
            Files.writeString(TestHost.CONFIG, text);
            MinecraftServer server = TestHost.start(world);
            assertEquals(40, CyleVioEvents.config().weightArmor, text);
            assertEquals(text, Files.readString(TestHost.CONFIG));
            server.stop();
        }
        // An empty mobBonuses object gives the default table, while weightArmor from the same file
        // is still read.
        Files.writeString(TestHost.CONFIG, "{\"weightArmor\": 80, \"mobBonuses\": {}}");
        MinecraftServer server = TestHost.start(world);
        assertEquals(80, CyleVioEvents.config().weightArmor);
        assertEquals(MobScalingTable.defaultBonuses(), CyleVioEvents.config().mobBonuses);
        server.stop();
    }

    @Test
    void reloadFromTheConsoleReadsTheFileAndGivesANewTracker() throws IOException {
        MinecraftServer server = TestHost.startWithDefaults(world);
        GlobalScoreTracker before = CyleVioEvents.tracker();
        Files.writeString(TestHost.CONFIG, "{\"weightArmor\": 80}");
        // A null player runs the line as the console, which passes the operator check; the reload
        // must also swap in a new tracker object.
        assertEquals("progressionscaler config reloaded", TestHost.run(server, null, "/progressionscaler reload"));
        assertEquals(80, CyleVioEvents.config().weightArmor);
        assertNotSame(before, CyleVioEvents.tracker());
        server.stop();
    }

    @Test
    void onlyOperatorsHaveTheCommandAndScoreAndDumpNeedAPlayer() throws IOException {
        MinecraftServer server = TestHost.startWithDefaults(world);
        // Made with the constructor rather than TestHost.operator, so the guest is not an operator
        // and the command's requirement refuses even the root word.
        class_3222 guest = new class_3222(server, "Guest");
        server.join(guest);
        class_2168 source = server.source(guest);
        assertEquals(0, server.command(source, "/progressionscaler score"));
        assertTrue(source.feedback.isEmpty());
        assertTrue(source.errors.get(0).startsWith("Unknown or incomplete command"));
        for (String sub : new String[]{"score", "dump"}) {
            // The console passes the requirement, so the error now comes from the subcommands,
            // which need a player source.
            class_2168 console = server.source(null);
            assertEquals(0, server.command(console, "/progressionscaler " + sub));
            assertEquals("Must be run by a player", String.join("\n", console.errors));
        }
        server.stop();
    }

    @Test
    void eventsAfterTheServerStopsChangeNothing() throws IOException {
        MinecraftServer server = TestHost.startWithDefaults(world);
        server.join(new class_3222(server, "Steve"));
        server.stop();
        // After stop, a zombie that is added and ticked gets no tag, and the tracker stays null.
        class_1309 zombie = new class_1309("minecraft:zombie", 20).withAttackDamage(3);
        server.method_30002().method_8649(zombie);
        server.tick();
        assertTrue(zombie.method_5752().isEmpty());
        assertNull(CyleVioEvents.tracker());
    }
}
