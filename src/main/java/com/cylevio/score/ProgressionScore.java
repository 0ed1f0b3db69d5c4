/*
 * Turns a player's inventory, stored dimension flags, selected advancements and mining statistics
 * into one score. Each signal is normalized to a 0..1 fraction, multiplied by its config weight,
 * summed, and clamped to 0..100. breakdown exposes the individual weighted parts, while compute
 * returns only the clamped total. Advancement lookups go through player.field_13995 and the
 * player's own advancement tracker.
 */
package com.cylevio.score;

import com.cylevio.config.CyleVioConfig;
import com.cylevio.data.PlayerProgressionState;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_8779;

/**
 * Combines all progression signals into a single player score in the range
 * [0, 100], weighted by the config.
 */
public final class ProgressionScore {
    /** Hand-picked progression advancements. Each is worth a fixed slice of the advancement weight. */
    public static final List<class_2960> ADVANCEMENTS = List.of(
            class_2960.method_60654("minecraft:story/smelt_iron"),
            class_2960.method_60654("minecraft:story/enchant_item"),
            class_2960.method_60654("minecraft:nether/obtain_blaze_rod"),
            class_2960.method_60654("minecraft:nether/brew_potion"),
            class_2960.method_60654("minecraft:nether/create_beacon"),
            class_2960.method_60654("minecraft:end/find_end_city"),
            class_2960.method_60654("minecraft:end/elytra"),
            class_2960.method_60654("minecraft:adventure/hero_of_the_village"),
            class_2960.method_60654("minecraft:adventure/kill_all_mobs")
    );

    /**
     * The six parts are weighted but not clamped individually. Only total is clamped, so the parts
     * can add up to more than total when the weights sum above 100.
     */
    public record Breakdown(double armor, double weapon, double dimensions,
                            double advancements, double diamonds, double netherite,
                            double total) {}

    /** Returns the total of the weighted breakdown, clamped to [0, 100]. */
    public static double compute(class_3222 player, PlayerProgressionState state, CyleVioConfig cfg) {
        // compute runs the full breakdown, including both inventory scans, on every call.
        return breakdown(player, state, cfg).total();
    }

    public static Breakdown breakdown(class_3222 player, PlayerProgressionState state, CyleVioConfig cfg) {
        // Armor: 4 slots * (18 netherite + 4 * 5 protection) = 152.
        double armor = (ArmorScan.bestTotal(player) / 152.0) * cfg.weightArmor;

        // Weapon: 18 netherite + Sharpness V (10) = 28.
        double weapon = (WeaponScan.bestSingle(player) / 28.0) * cfg.weightWeapon;

        // Dimensions: fraction of 4 flags.
        double dims = (state.dimensionFlagCount() / 4.0) * cfg.weightDimensions;

        // An advancement id the server does not resolve is skipped but still counts in
        // ADVANCEMENTS.size(). Skipping lowers the highest reachable fraction. For example, 3 of 9
        // done gives 3/9 of weightAdvancements.
        int done = 0;
        for (class_2960 id : ADVANCEMENTS) {
            class_8779 holder = player.field_13995.method_3851().method_12896(id);
            if (holder == null) continue;
            if (player.method_14236().method_12882(holder).method_740()) done++;
        }
        double adv = (done / (double) ADVANCEMENTS.size()) * cfg.weightAdvancements;

        // Diamonds and netherite mined (log-compressed).
        int diamondsMined = player.method_14248().method_15025(class_3468.field_15427.method_14956(class_2246.field_10442))
                + player.method_14248().method_15025(class_3468.field_15427.method_14956(class_2246.field_29029));
        // diamondsMined adds two block statistics, while netheriteMined reads one.
        int netheriteMined = player.method_14248().method_15025(class_3468.field_15427.method_14956(class_2246.field_22109));

        // Log-scaled: 64 diamond ores or 16 debris reach the cap.
        double diamondScore = Math.min(Math.log10(1 + diamondsMined) / Math.log10(65.0), 1.0) * cfg.weightDiamonds;
        // log10(1 + n) / log10(17) reaches 1 at n = 16, and min caps any larger count. For
        // example, 3 mined gives 0.602 / 1.230 ≈ 0.49. For diamonds, 8 mined gives 0.954 / 1.813 ≈
        // 0.53, and 0 mined gives 0.
        double netheriteScore = Math.min(Math.log10(1 + netheriteMined) / Math.log10(17.0), 1.0) * cfg.weightNetherite;

        double total = armor + weapon + dims + adv + diamondScore + netheriteScore;
        // The clamp holds total in 0..100 even when the configured weights sum above 100 or are
        // negative.
        total = Math.max(0, Math.min(100, total));
        return new Breakdown(armor, weapon, dims, adv, diamondScore, netheriteScore, total);
    }

    private ProgressionScore() {}
}
