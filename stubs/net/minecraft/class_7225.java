// Stand-in for the game's RegistryWrapper; class_7874 is its WrapperLookup.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {}
}
