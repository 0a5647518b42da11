/*
 * Holds loot parameters in a plain map.
 */
package net.minecraft;

import java.util.Map;

// Stand-in for the game's LootContext.
public record class_47(Map<class_169<?>, Object> parameters) {
	public boolean method_300(class_169<?> parameter) {
		return parameters.containsKey(parameter);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_35508(class_169<T> parameter) {
		return (T) parameters.get(parameter);
	}
}
