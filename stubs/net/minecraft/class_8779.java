// Stand-in for the game's AdvancementEntry.
package net.minecraft;

public record class_8779(class_2960 id) {}
