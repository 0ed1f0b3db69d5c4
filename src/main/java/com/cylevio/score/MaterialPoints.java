/*
 * Maps item stacks to integer tier points for ArmorScan and WeaponScan. armorMaterial and
 * weaponMaterial compare the stack's item by identity against fixed item constants and return a
 * tier value, with 0 as the fallback. isArmor and isWeapon decide by item class whether a scan
 * looks at a stack at all. A stack can pass isArmor or isWeapon and still get 0 material points,
 * and then both scans count it as nothing.
 */
package com.cylevio.score;

import net.minecraft.class_1738;
import net.minecraft.class_1743;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1835;
import net.minecraft.class_9362;

/**
 * Material-based progression points. Higher tiers award more points.
 */
public final class MaterialPoints {
    /** Returns 0 if not a tier-relevant item, otherwise its base tier points. */
    public static int armorMaterial(class_1799 stack) {
        class_1792 item = stack.method_7909();
        // Each branch groups four items under one tier, and the first match returns. The tiers are
        // 1, 2, 3, 6, 12 and 18, and 18 is the per-piece material maximum behind ArmorScan's total
        // of 152.
        if (item == class_1802.field_8267 || item == class_1802.field_8577
                || item == class_1802.field_8570 || item == class_1802.field_8370) return 1;
        if (item == class_1802.field_8862 || item == class_1802.field_8678
                || item == class_1802.field_8416 || item == class_1802.field_8753) return 2;
        if (item == class_1802.field_8283 || item == class_1802.field_8873
                || item == class_1802.field_8218 || item == class_1802.field_8313) return 3;
        if (item == class_1802.field_8743 || item == class_1802.field_8523
                || item == class_1802.field_8396 || item == class_1802.field_8660) return 6;
        if (item == class_1802.field_8805 || item == class_1802.field_8058
                || item == class_1802.field_8348 || item == class_1802.field_8285) return 12;
        if (item == class_1802.field_22027 || item == class_1802.field_22028
                || item == class_1802.field_22029 || item == class_1802.field_22030) return 18;
        return 0;
    }

    /**
     * isArmor is an instanceof test, so it also accepts subclasses of class_1738. armorMaterial
     * then decides whether the item is worth anything.
     */
    public static boolean isArmor(class_1799 stack) {
        return stack.method_7909() instanceof class_1738;
    }

    /** Returns 0 if not a weapon. */
    public static int weaponMaterial(class_1799 stack) {
        class_1792 item = stack.method_7909();
        // Pairs of items are matched by identity before the instanceof checks below. An item in a
        // pair therefore returns its pair value even if it is also an instance of one of those
        // classes. Two different pairs both map to 2.
        if (item == class_1802.field_8091 || item == class_1802.field_8406) return 1;
        if (item == class_1802.field_8528 || item == class_1802.field_8062) return 2;
        if (item == class_1802.field_8845 || item == class_1802.field_8825) return 2;
        if (item == class_1802.field_8371 || item == class_1802.field_8475) return 6;
        if (item == class_1802.field_8802 || item == class_1802.field_8556) return 12;
        if (item == class_1802.field_22022 || item == class_1802.field_22025) return 18;

        // Ranged
        if (item instanceof class_1753) return 6;
        // These class tests cover subclasses too. class_1753 scores 6, class_1764 scores 7,
        // class_1835 scores 10 and class_9362 scores 12. The value 18 is reached only through the
        // identity pair above.
        if (item instanceof class_1764) return 7;
        if (item instanceof class_1835) return 10;
        // Mace
        if (item instanceof class_9362) return 12;
        return 0;
    }

    public static boolean isWeapon(class_1799 stack) {
        class_1792 item = stack.method_7909();
        // isWeapon also accepts any class_1829 or class_1743 item. Such an item that
        // weaponMaterial does not list passes this gate but scores 0 in WeaponScan.pieceScore.
        return item instanceof class_1829
                || item instanceof class_1743
                || item instanceof class_1753 || item instanceof class_1764
                || item instanceof class_1835 || item instanceof class_9362;
    }

    private MaterialPoints() {}
}
