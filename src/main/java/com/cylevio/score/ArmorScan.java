/*
 * Computes an armor progression number for a player. bestTotal walks every inventory slot and
 * keeps the armor stacks that MaterialPoints.isArmor accepts. It scores each one as its
 * MaterialPoints.armorMaterial points plus five points per level of the strongest enchantment in
 * PROTECTION_ENCHANTS. It keeps the highest score per equipment slot and sums the four slots.
 * ProgressionScore divides that sum by 152.
 */
package com.cylevio.score;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2378;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

/** Sums the best-scoring armor piece found in the inventory for each slot. */
public final class ArmorScan {
    private static final List<class_5321<class_1887>> PROTECTION_ENCHANTS = List.of(
            class_1893.field_9111,
            class_1893.field_9096,
            class_1893.field_9107,
            class_1893.field_9095
    );

    /**
     * The registry is fetched through the player's world on each call. Only the single highest
     * level counts, so levels 2 and 3 on two listed enchantments give 3 * 5 = 15, not 25. The cap
     * of 4 keeps the result within 0..20.
     */
    private static int enchantPoints(class_3222 player, class_1799 stack) {
        class_2378<class_1887> reg = player.method_51469().method_30349().method_30530(class_7924.field_41265);
        int best = 0;
        for (class_5321<class_1887> key : PROTECTION_ENCHANTS) {
            class_6880<class_1887> holder = reg.method_40290(key);
            int lvl = Math.min(4, class_1890.method_8225(holder, stack));
            best = Math.max(best, lvl);
        }
        return best * 5;
    }

    /** 0 if not tiered armor. material base + max protection-enchant level (capped at 4) * 5. */
    private static int pieceScore(class_3222 player, class_1799 stack) {
        int mat = MaterialPoints.armorMaterial(stack);
        if (mat == 0) return 0;
        return mat + enchantPoints(player, stack);
    }

    /** Best score per slot (head/chest/legs/feet), summed. */
    public static int bestTotal(class_3222 player) {
        // A slot with no scoring armor stays 0. For example, material 18 plus a level-4
        // enchantment gives 38 per slot, and four slots give 152, which is the divisor
        // ProgressionScore uses.
        int[] bestBySlot = new int[4]; // 0=head,1=chest,2=legs,3=feet
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7960()) continue;
            if (!MaterialPoints.isArmor(stack)) continue;
            class_1304 slot = player.method_32326(stack);
            int idx = slotIndex(slot);
            // slotIndex returns -1 for any equipment slot outside the four mapped cases, so such
            // stacks are ignored.
            if (idx < 0) continue;
            int sc = pieceScore(player, stack);
            // Because the comparison is a strict greater-than, duplicate pieces for one slot never
            // add up; only the best one is kept.
            if (sc > bestBySlot[idx]) bestBySlot[idx] = sc;
        }
        int total = 0;
        for (int s : bestBySlot) total += s;
        return total;
    }

    private static int slotIndex(class_1304 slot) {
        return switch (slot) {
            case field_6169 -> 0;
            case field_6174 -> 1;
            case field_6172 -> 2;
            case field_6166 -> 3;
            default -> -1;
        };
    }

    private ArmorScan() {}
}
