// Stand-in for the game's RegistryKey: the id of a value in a registry.
package net.minecraft;

public record class_5321<T>(String id) {}
