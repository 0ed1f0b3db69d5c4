// Stand-in for the game's WitherEntity.
package net.minecraft;

public class class_1528 extends class_1309 {
    public class_1528() { super("minecraft:wither", 300); }
}
