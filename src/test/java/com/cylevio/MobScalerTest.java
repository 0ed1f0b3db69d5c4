/*
 * Checks MobScaler in two ways: through a running server, where adding a mob to a world scales it
 * from the current global score, and directly through apply and curveFraction with a hand-built
 * CyleVioConfig. A mob is scaled at most once, marked by SCALED_TAG, and at a global score of 0 it
 * is tagged but keeps its base values. Listed types are scaled by base × (1 + bonus × curve
 * fraction), and unlisted types and the untamed class_1493 are neither changed nor tagged.
 */
package com.cylevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cylevio.config.CyleVioConfig;
import com.cylevio.events.CyleVioEvents;
import com.cylevio.scaling.MobScaler;
import com.cylevio.scaling.MobScalingTable;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.class_1309;
import net.minecraft.class_1493;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MobScalerTest {
    @Test
    void aZombieIsScaledOnceWhenItIsAddedToAWorld(@TempDir Path world) throws IOException {
        MinecraftServer server = TestHost.startWithDefaults(world);
        class_3218 overworld = server.method_30002();
        // Added before anyone joins, while the global score is still 0.
        class_1309 early = zombie();
        overworld.method_8649(early);
        class_3222 steve = new class_3222(server, "Steve");
        // Slot 38 gets an unenchanted item that Steve's armour score counts, so after the join the
        // global score is above 0.
        steve.method_31548().method_5447(38, new class_1799(class_1802.field_22028));
        server.join(steve);
        double f = MobScaler.curveFraction(CyleVioEvents.tracker().getGlobalScore(), CyleVioEvents.config());
        assertTrue(f > 0);

        class_1309 zombie = zombie();
        // Adding the same zombie twice, and re-adding the early one, must not scale either again:
        // the tag from the first add blocks a second pass.
        overworld.method_8649(zombie);
        overworld.method_8649(zombie);
        overworld.method_8649(early);
        // The test expects the zombie's bonuses of 4.0 for health and 4.5 for attack damage, and
        // current health raised to the new maximum.
        assertEquals((float) (20 * (1 + 4.0 * f)), zombie.method_6063());
        assertEquals(zombie.method_6063(), zombie.method_6032());
        assertEquals(3 * (1 + 4.5 * f), zombie.method_5996(class_5134.field_23721).method_6201(), 1e-9);
        assertTrue(zombie.method_5752().contains(MobScaler.SCALED_TAG));
        // Seen at a global score of 0: tagged, never scaled.
        assertEquals(20, early.method_6063());
        assertTrue(early.method_5752().contains(MobScaler.SCALED_TAG));
        server.stop();
    }

    @Test
    void wildWolvesAndUnlistedTypesAreLeftAloneUntagged() {
        CyleVioConfig cfg = new CyleVioConfig();
        cfg.mobBonuses = MobScalingTable.defaultBonuses();
        class_1493 wild = new class_1493(false);
        class_1493 tamed = new class_1493(true);
        class_1309 cow = new class_1309("minecraft:cow", 10);
        // At a score of 100 the default curve is at its peak of 0.8, so the tamed one, base 8,
        // expects 8 × (1 + 4.0 × 0.8) = 33.6.
        for (class_1309 mob : new class_1309[]{wild, tamed, cow}) MobScaler.apply(mob, 100, cfg);
        assertEquals(8, wild.method_6063());
        assertFalse(wild.method_5752().contains(MobScaler.SCALED_TAG));
        assertEquals((float) (8 * (1 + 4.0 * 0.8)), tamed.method_6063());
        assertEquals(10, cow.method_6063());
        assertFalse(cow.method_5752().contains(MobScaler.SCALED_TAG));
        // With the zombie entry gone, a zombie counts as unlisted and keeps its 20.
        cfg.mobBonuses.remove("minecraft:zombie");
        class_1309 zombie = zombie();
        MobScaler.apply(zombie, 100, cfg);
        assertEquals(20, zombie.method_6063());
    }

    @Test
    void theCurveRunsFromZeroToThePeakWithALinearFallback() {
        CyleVioConfig cfg = new CyleVioConfig();
        // Scores clamp to the range: -10 gives 0 and 150 gives the peak 0.8.
        assertEquals(0, MobScaler.curveFraction(-10, cfg), 1e-12);
        assertEquals(0.8, MobScaler.curveFraction(150, cfg), 1e-12);
        // With the midpoint at 0.5, a score of 50 sits halfway up, at 0.4, and 25 stays below the
        // straight-line value of 0.2.
        cfg.curveMidpoint = 0.5;
        assertEquals(0.4, MobScaler.curveFraction(50, cfg), 1e-12);
        assertTrue(MobScaler.curveFraction(25, cfg) < 0.2);
        // A steepness of 0, or any negative one, falls back to a straight line: 30 gives 0.8 × 30
        // / 100 = 0.24.
        cfg.curveSteepness = 0;
        assertEquals(0.8 * 0.3, MobScaler.curveFraction(30, cfg), 1e-12);
        cfg.curveSteepness = -5;
        assertEquals(0.8 * 0.3, MobScaler.curveFraction(30, cfg), 1e-12);
    }

    private static class_1309 zombie() { return new class_1309("minecraft:zombie", 20).withAttackDamage(3); }
}
