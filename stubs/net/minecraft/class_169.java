package net.minecraft;

// Stand-in for the game's LootContextParameter.
public class class_169<T> {
}
