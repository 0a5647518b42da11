/*
 * Scales mobs by their distance from the world origin, using settings from a JSON config. The
 * first time a mob entity loads, its position gives a distance, the distance gives a multiplier,
 * and that multiplier rescales each listed attribute before the mob is tagged. When a tagged mob
 * drops loot, the multiplier is worked out again at its current position and applied to each
 * drop's count. Mobs that are class_1569 use the enemy settings and all others use the friendly
 * ones. The drop handler reads the static config that the entity-load handler last loaded.
 */
package com.yourname.frontierdifficulty;

import java.io.File;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_1569;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"UnstableApiUsage"})
public class FrontierDifficulty implements ModInitializer {
	public static final String MOD_ID = "frontierdifficulty";
	public static Config config;
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	// Resolved once per instance to frontierdifficulty.json inside the loader's config directory;
	// both handlers depend on it being readable.
	File configFile = FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".json").toFile();

	// Fixes which attributes get scaled; Map.of gives no iteration order, so the scaling loop may
	// visit these in any order.
	private static final Map<String, class_6880<class_1320>> validAttributes = Map.of(
			"max_health", class_5134.field_23716,
			"attack_damage", class_5134.field_23721,
			"armor", class_5134.field_23724,
			"movement_speed", class_5134.field_23719,
			"jump_strength", class_5134.field_23728,
			"safe_fall_distance", class_5134.field_49079,
			"follow_range", class_5134.field_23717
	);

	// Weights per attribute; must have the same keys as validAttributes, since modifyAttribute
	// unboxes the looked-up weight and an unknown name would throw NullPointerException.
	private static final Map<String, Double> validModifiers = Map.of(
			"max_health", .20,
			"attack_damage", .10,
			"armor", .10,
			"movement_speed", .10,
			"jump_strength", .10,
			"safe_fall_distance", .10,
			"follow_range", .10
	);


	public static double modifyAttribute(String selectedAttribute, double multiplier, class_1308 mob){
		double returnValue = 1;
		class_1324 attribute = mob.method_5996(validAttributes.get(selectedAttribute));
		double weight = validModifiers.get(selectedAttribute);
		if (attribute == null) {
			return returnValue;
		}
		double baseValue = attribute.method_6201();
		// The factor is 0.25 plus weight times multiplier, so max_health at multiplier 2 gives
		// 0.65 (a value of 20 becomes 13), and the value stays unchanged only at a multiplier of
		// 3.75 (7.5 for the 0.10 weights).
		returnValue = baseValue * (0.25 + (weight * multiplier));
		return returnValue;
	}

	@Override
	public void onInitialize() {
		LOGGER.info("Config location: {}", configFile.getAbsolutePath());
		ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
			// The config is re-read from disk on every entity load, so edits take effect for later
			// spawns.
			config = Config.load(configFile);
			if (entity instanceof class_1308 mob) {
				// The new value is derived from the value read back, so without this tag every
				// reload of the mob would compound the scaling.
				if (mob.method_5752().contains("frontier_difficulty_scaled")) {
					return;
				}
				// Tag the mob so it is scaled only once and its drops can be scaled later.
				mob.method_5780("frontier_difficulty_scaled");
				// Only the depth term is multiplied by the depth modifier; the two horizontal
				// absolutes are added unscaled.
				double enemyDistance = Math.abs(mob.method_23321()) + Math.abs(mob.method_23317()) + Math.abs(mob.method_23318() + config.enemyDepthDifficultyOffset) * config.enemyDepthDifficultyModifier;
				double friendlyDistance = Math.abs(mob.method_23321()) + Math.abs(mob.method_23317()) + Math.abs(mob.method_23318() + config.friendlyDepthDifficultyOffset) * config.friendlyDepthDifficultyModifier;
				// Sum of the base plus three capped ramps, and the total is capped by the spawn
				// multiplier: for example, base 1, distance/blocks 2, late 0.5, early 2, maximum 3
				// gives 1 + 1 + 2 + 4 = 8, then min(8, spawnMultiplier).
				double enemyMultiplier = Math.min((config.enemyBaseMultiplier + Math.min(enemyDistance / config.enemyBlocksPerDifficultyIncrease * config.enemyLateDifficultyStop, config.enemyMaximumDifficulty * config.enemyLateDifficultyStop) + Math.min(enemyDistance / config.enemyBlocksPerDifficultyIncrease, config.enemyMaximumDifficulty) + Math.min((enemyDistance / config.enemyBlocksPerDifficultyIncrease * config.enemyEarlyDifficultyStop), config.enemyMaximumDifficulty * config.enemyEarlyDifficultyStop)), (config.enemySpawnMultiplier));

				double friendlyMultiplier = Math.min((config.friendlyBaseMultiplier + Math.min(friendlyDistance / config.friendlyBlocksPerDifficultyIncrease * config.friendlyLateDifficultyStop, config.friendlyMaximumDifficulty * config.friendlyLateDifficultyStop) + Math.min(friendlyDistance / config.friendlyBlocksPerDifficultyIncrease, config.friendlyMaximumDifficulty) + Math.min((friendlyDistance / config.friendlyBlocksPerDifficultyIncrease * config.friendlyEarlyDifficultyStop), config.friendlyMaximumDifficulty * config.friendlyEarlyDifficultyStop)), (config.friendlySpawnMultiplier));

				for (String attributeName : validAttributes.keySet()) {
					class_1324 attribute = mob.method_5996(validAttributes.get(attributeName));
					if (attribute == null) {
						continue;
					}
					double newValue;
					if (mob instanceof class_1569) {
						newValue = modifyAttribute(attributeName, enemyMultiplier, mob);
					} else {
						newValue = modifyAttribute(attributeName, friendlyMultiplier, mob);
					}
					attribute.method_6192(newValue);
					if (attributeName.equals("max_health")) {
						// The value is also passed as a float to method_6033, so the mob's health
						// matches the new maximum.
						mob.method_6033((float) newValue);
					}
				}
				LOGGER.info("Frontier Difficulty loaded!");
			}
		});

		LootTableEvents.MODIFY_DROPS.register((lootTable, context, drops) -> {
			// Loot rolled without this entity parameter is left unchanged.
			if (!context.method_300(class_181.field_1226)) {
				return;
			}
			class_1297 entity = context.method_35508(class_181.field_1226);
			if (entity instanceof class_1308 mob) {
				if (!mob.method_5752().contains("frontier_difficulty_scaled")) {
					return;  // Skip scaling if the mob isn't scaled
				}
				// This distance is taken where the mob dies rather than where it was scaled, so a
				// mob that moved gets a loot multiplier different from its stat multiplier.
				double enemyDistance = Math.abs(mob.method_23321()) + Math.abs(mob.method_23317()) + Math.abs(mob.method_23318() + config.enemyDepthDifficultyOffset) * config.enemyDepthDifficultyModifier;
				double friendlyDistance = Math.abs(mob.method_23321()) + Math.abs(mob.method_23317()) + Math.abs(mob.method_23318() + config.friendlyDepthDifficultyOffset) * config.friendlyDepthDifficultyModifier;

				double lootMultiplier;
				if (mob instanceof class_1569) {
					lootMultiplier = Math.min((config.enemyBaseMultiplier + Math.min(enemyDistance / config.enemyBlocksPerDifficultyIncrease * config.enemyLateDifficultyStop, config.enemyMaximumDifficulty * config.enemyLateDifficultyStop) + Math.min(enemyDistance / config.enemyBlocksPerDifficultyIncrease, config.enemyMaximumDifficulty) + Math.min((enemyDistance / config.enemyBlocksPerDifficultyIncrease * config.enemyEarlyDifficultyStop), config.enemyMaximumDifficulty * config.enemyEarlyDifficultyStop)), (config.enemySpawnMultiplier));
				} else {
					lootMultiplier = Math.min((config.friendlyBaseMultiplier + Math.min(friendlyDistance / config.friendlyBlocksPerDifficultyIncrease * config.friendlyLateDifficultyStop, config.friendlyMaximumDifficulty * config.friendlyLateDifficultyStop) + Math.min(friendlyDistance / config.friendlyBlocksPerDifficultyIncrease, config.friendlyMaximumDifficulty) + Math.min((friendlyDistance / config.friendlyBlocksPerDifficultyIncrease * config.friendlyEarlyDifficultyStop), config.friendlyMaximumDifficulty * config.friendlyEarlyDifficultyStop)), (config.friendlySpawnMultiplier));
				}

				for (class_1799 stack : drops) {
					// Modify the stack's item count based on distance from origin
					int originalCount = stack.method_7947();
					// Rounding up means 3 items at 1.5 become 5, and any positive multiplier keeps
					// a non-empty stack at one or more.
					int newCount = (int) Math.ceil(originalCount * lootMultiplier);
					stack.method_7939(newCount);
				}
			}
		});
	}

	// Puts the given path under this mod's namespace.
	public static class_2960 id(String path){
		return  class_2960.method_60655(MOD_ID, path);
	}
}
