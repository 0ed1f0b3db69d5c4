// Stand-in for the game's Stat: one stat type for one value.
package net.minecraft;

public record class_3445<T>(class_3448<T> type, T value) {}
