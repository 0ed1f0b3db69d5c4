// Stand-in for the game's EnderDragonEntity.
package net.minecraft;

public class class_1510 extends class_1309 {
    public class_1510() { super("minecraft:ender_dragon", 200); }
}
