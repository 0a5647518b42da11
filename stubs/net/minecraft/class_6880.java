package net.minecraft;

// Stand-in for the game's RegistryEntry.
public class class_6880<T> {
}
