/*
 * Finds the single best weapon in a player's inventory. bestSingle walks every slot and keeps
 * stacks that MaterialPoints.isWeapon accepts. It scores each one as weaponMaterial points plus
 * enchantment points, keeping the highest. A stack with 0 material points scores 0 whatever its
 * enchantments. ProgressionScore divides the result by 28.
 */
package com.cylevio.score;

import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1835;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2378;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/** Scans the player's inventory for the highest-progression melee/ranged weapon. */
public final class WeaponScan {
    /**
     * Only the best of three enchantments counts here, with levels capped at 5 and weighted 2, 1.5
     * and 1. A stack at level 5 in both field_9118 and field_9123 therefore gets 10, not 17.5.
     * class_1753 and class_1835 stacks each add 2 per level, capped at 5, of one further
     * enchantment.
     */
    private static double enchantPoints(class_3222 player, class_1799 stack) {
        class_2378<class_1887> reg = player.method_51469().method_30349().method_30530(class_7924.field_41265);
        double pts = 0;
        int sharp = lvl(reg, class_1893.field_9118, stack);
        int smite = lvl(reg, class_1893.field_9123, stack);
        int bane = lvl(reg, class_1893.field_9112, stack);
        double sharpPts = Math.min(sharp, 5) * 2.0;
        double smitePts = Math.min(smite, 5) * 1.5;
        double banePts = Math.min(bane, 5) * 1.0;
        pts += Math.max(sharpPts, Math.max(smitePts, banePts));
        if (stack.method_7909() instanceof class_1753) {
            int power = lvl(reg, class_1893.field_9103, stack);
            pts += Math.min(power, 5) * 2.0;
        }
        if (stack.method_7909() instanceof class_1835) {
            int imp = lvl(reg, class_1893.field_9106, stack);
            pts += Math.min(imp, 5) * 2.0;
        }
        return pts;
    }

    private static int lvl(class_2378<class_1887> reg, class_5321<class_1887> key, class_1799 stack) {
        // lvl resolves the key in the registry on every call and returns the stack's level for
        // that enchantment.
        return class_1890.method_8225(reg.method_40290(key), stack);
    }

    private static double pieceScore(class_3222 player, class_1799 stack) {
        int mat = MaterialPoints.weaponMaterial(stack);
        if (mat == 0) return 0;
        return mat + enchantPoints(player, stack);
    }

    /**
     * best starts at 0, so an inventory with no scoring weapon returns 0. The strict greater-than
     * keeps the first of equally scored stacks.
     */
    public static double bestSingle(class_3222 player) {
        double best = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7960()) continue;
            if (!MaterialPoints.isWeapon(stack)) continue;
            double sc = pieceScore(player, stack);
            if (sc > best) best = sc;
        }
        return best;
    }

    private WeaponScan() {}
}
