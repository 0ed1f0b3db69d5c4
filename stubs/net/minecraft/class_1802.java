// Stand-in for the game's Items: air, and the armour and weapons the mod grades.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = new class_1792();

    // Helmet, chestplate, leggings, boots of leather, golden, chainmail, iron, diamond, netherite.
    public static final class_1792 field_8267 = head(), field_8577 = chest(), field_8570 = legs(), field_8370 = feet();
    public static final class_1792 field_8862 = head(), field_8678 = chest(), field_8416 = legs(), field_8753 = feet();
    public static final class_1792 field_8283 = head(), field_8873 = chest(), field_8218 = legs(), field_8313 = feet();
    public static final class_1792 field_8743 = head(), field_8523 = chest(), field_8396 = legs(), field_8660 = feet();
    public static final class_1792 field_8805 = head(), field_8058 = chest(), field_8348 = legs(), field_8285 = feet();
    public static final class_1792 field_22027 = head(), field_22028 = chest(), field_22029 = legs(), field_22030 = feet();

    // Sword, axe of wooden, stone, golden, iron, diamond, netherite.
    public static final class_1792 field_8091 = new class_1829(), field_8406 = new class_1743();
    public static final class_1792 field_8528 = new class_1829(), field_8062 = new class_1743();
    public static final class_1792 field_8845 = new class_1829(), field_8825 = new class_1743();
    public static final class_1792 field_8371 = new class_1829(), field_8475 = new class_1743();
    public static final class_1792 field_8802 = new class_1829(), field_8556 = new class_1743();
    public static final class_1792 field_22022 = new class_1829(), field_22025 = new class_1743();

    /**
     * Items here carry no attack or armour values, only the armour's slot; the game's items carry
     * those values.
     */
    private static class_1792 head() { return new class_1738(class_1304.field_6169); }

    private static class_1792 chest() { return new class_1738(class_1304.field_6174); }

    private static class_1792 legs() { return new class_1738(class_1304.field_6172); }

    private static class_1792 feet() { return new class_1738(class_1304.field_6166); }

    private class_1802() {}
}
