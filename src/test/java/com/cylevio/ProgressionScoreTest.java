/*
 * Checks the parts of ProgressionScore one at a time (armour and weapon scans over carried and
 * worn items, advancements, mined ores, dimensions) and how the dump command adds them into a
 * total clamped to 100. Each test gets a fresh server and an operator Steve who has not yet
 * joined, so items, grants and mining stats set before the join are seen by the scoring done on
 * join. The breakdown helper scores with a new PlayerProgressionState, so no flags from play count
 * there.
 */
package com.cylevio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cylevio.config.CyleVioConfig;
import com.cylevio.data.PlayerProgressionState;
import com.cylevio.score.ArmorScan;
import com.cylevio.score.ProgressionScore;
import com.cylevio.score.WeaponScan;
import host.Launcher;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.class_1661;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1835;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProgressionScoreTest {
    @TempDir Path world;
    /**
     * Both are replaced before every test and the server is stopped after it, so no state crosses
     * tests except the config file, which startWithDefaults deletes.
     */
    MinecraftServer server;
    class_3222 steve;

    @BeforeEach
    void start() throws IOException {
        server = TestHost.startWithDefaults(world);
        steve = TestHost.operator(server, "Steve");
    }

    @AfterEach
    void stop() { server.stop(); }

    @Test
    void dumpShowsEachPartAndTheTotal() {
        // Every listed advancement is registered on the server first so that the grants below can
        // look it up.
        ProgressionScore.ADVANCEMENTS.forEach(id -> server.method_3851().add(id.toString()));
        class_1661 inv = steve.method_31548();
        inv.method_5447(39, TestHost.enchanted(server, class_1802.field_22027, class_1893.field_9111, 4));
        inv.method_7394(new class_1799(class_1802.field_8058));
        inv.method_7394(TestHost.enchanted(server, class_1802.field_8371, class_1893.field_9118, 5));
        inv.method_7394(TestHost.enchanted(server, new class_1753(), class_1893.field_9103, 3));
        // Three of the nine listed advancements at the default weight of 15 give 3 / 9 × 15 =
        // 5.00.
        for (class_2960 id : ProgressionScore.ADVANCEMENTS.subList(0, 3)) {
            steve.method_14236().grant(server.method_3851().method_12896(id));
        }
        // Two counts of field_22109 give 5 × log10(3) / log10(17) ≈ 1.94 for netherite, and the
        // parts add up to the total: 13.16 + 8.57 + 5 + 5 + 2.87 + 1.94 = 36.54.
        mine(steve, class_2246.field_10442, 10);
        mine(steve, class_2246.field_22109, 2);
        class_3222 alex = TestHost.operator(server, "Alex");
        server.join(steve);
        server.join(alex);
        // Steve's move to field_25180 sets the nether flag; Alex, with nothing, scores 0 in every
        // part.
        server.changeWorld(steve, class_1937.field_25180);

        assertEquals("armor=13.16 weapon=8.57 dims=5.00 adv=5.00 diamond=2.87 netherite=1.94 total=36.54\n"
                + "flags: nether=true end=false wither=false dragon=false",
                TestHost.run(server, steve, "/progressionscaler dump"));
        assertEquals("armor=0.00 weapon=0.00 dims=0.00 adv=0.00 diamond=0.00 netherite=0.00 total=0.00\n"
                + "flags: nether=false end=false wither=false dragon=false",
                TestHost.run(server, alex, "/progressionscaler dump"));
    }

    @Test
    void armourTakesTheBestPiecePerSlotCarriedOrWornWithOneCappedProtection() {
        server.join(steve);
        class_1661 inv = steve.method_31548();
        // Slot 39 holds the worn head piece, and a better piece carried elsewhere still wins that
        // slot.
        inv.method_5447(39, new class_1799(class_1802.field_8743));
        class_1799 helmet = TestHost.enchanted(server, class_1802.field_8805, class_1893.field_9111, 3);
        // The second enchantment on the helmet adds nothing: the head still counts 27.
        inv.method_7394(Launcher.enchanted(server, helmet, class_1893.field_9107, 2));
        inv.method_7394(TestHost.enchanted(server, class_1802.field_22028, class_1893.field_9096, 7));
        // Head: carried diamond 12 + protection 3 * 5 beats worn iron 6; chest: netherite 18 + capped 4 * 5.
        assertEquals(27 + 38, ArmorScan.bestTotal(steve));
    }

    @Test
    void weaponTakesTheBestDamageEnchantmentAndTheRangedAddOns() {
        server.join(steve);
        class_1661 inv = steve.method_31548();
        class_1799 sword = TestHost.enchanted(server, class_1802.field_8371, class_1893.field_9123, 5);
        // Slot 0 is overwritten each time, so every assertion scores only the newest stack; with
        // two damage enchantments only the better one counts.
        inv.method_5447(0, Launcher.enchanted(server, sword, class_1893.field_9118, 3));
        assertEquals(6 + 7.5, WeaponScan.bestSingle(steve));
        inv.method_5447(0, TestHost.enchanted(server, new class_1753(), class_1893.field_9103, 9));
        assertEquals(6 + 10, WeaponScan.bestSingle(steve));
        inv.method_5447(0, TestHost.enchanted(server, new class_1764(), class_1893.field_9103, 5));
        assertEquals(7, WeaponScan.bestSingle(steve));
        inv.method_5447(0, TestHost.enchanted(server, new class_1835(), class_1893.field_9106, 4));
        assertEquals(10 + 8, WeaponScan.bestSingle(steve));
        // A sword outside the material tiers scores 0, enchantments and all.
        inv.method_5447(0, TestHost.enchanted(server, new class_1829(), class_1893.field_9118, 5));
        assertEquals(0, WeaponScan.bestSingle(steve));
    }

    @Test
    void anAdvancementTheServerLacksStillCountsInTheDenominator() {
        // Index 0 is never added to the server, so it cannot be granted, yet the denominator stays
        // 9: 8 / 9 × 15 ≈ 13.33.
        for (class_2960 id : ProgressionScore.ADVANCEMENTS.subList(1, 9)) {
            steve.method_14236().grant(server.method_3851().add(id.toString()));
        }
        server.join(steve);
        assertEquals(8 / 9.0 * 15, breakdown(new CyleVioConfig()).advancements(), 1e-9);
    }

    @Test
    void oresAreCappedAndTheTotalClamped() {
        server.join(steve);
        // Both 40 of field_10442 and 24 of field_29029 count toward diamonds, and together they
        // reach the cap of 5.0.
        mine(steve, class_2246.field_10442, 40);
        mine(steve, class_2246.field_29029, 24);
        mine(steve, class_2246.field_22109, 15);
        CyleVioConfig cfg = new CyleVioConfig();
        assertEquals(5.0, breakdown(cfg).diamonds(), 1e-9);
        // 15 give 5 × log10(16) / log10(17) ≈ 4.89, just under the cap, and adding 100 more stays
        // at 5.0.
        assertEquals(5 * Math.log10(16) / Math.log10(17), breakdown(cfg).netherite(), 1e-9);
        mine(steve, class_2246.field_22109, 100);
        assertEquals(5.0, breakdown(cfg).netherite(), 1e-9);

        cfg.weightDiamonds = 500;
        // A diamond weight of 500 pushes the sum past 100, so the total is clamped there.
        assertEquals(100, breakdown(cfg).total());
    }

    private ProgressionScore.Breakdown breakdown(CyleVioConfig cfg) {
        return ProgressionScore.breakdown(steve, new PlayerProgressionState(), cfg);
    }

    /**
     * Raises the mined statistic for the block by count; the ore parts are read from these
     * statistics.
     */
    private static void mine(class_3222 player, class_2248 block, int count) {
        player.method_14248().increase(class_3468.field_15427.method_14956(block), count);
    }
}
