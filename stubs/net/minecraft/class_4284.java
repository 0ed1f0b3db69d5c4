// Stand-in for the game's DataFixTypes; this host upgrades no old data.
package net.minecraft;

public enum class_4284 {}
