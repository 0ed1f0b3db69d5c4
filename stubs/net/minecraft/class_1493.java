// Stand-in for the game's WolfEntity.
package net.minecraft;

public class class_1493 extends class_1309 {
    private final boolean tamed;

    /**
     * Health stays 8 here even when tamed; the game gives tamed wolves more.
     */
    public class_1493(boolean tamed) {
        super("minecraft:wolf", 8);
        withAttackDamage(4);
        this.tamed = tamed;
    }

    public boolean method_6181() { return tamed; }
}
