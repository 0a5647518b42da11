/*
 * Holds the difficulty settings, one enemy set and one friendly set, and loads them from a JSON
 * file. When no file exists, it first writes a pretty-printed file of defaults.
 */
package com.yourname.frontierdifficulty;

import java.io.File;
import java.nio.file.Files;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class Config {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	public double enemyBaseMultiplier = 1,
			enemyBlocksPerDifficultyIncrease = 1000,
			enemyLateDifficultyStop = .5,
			enemyEarlyDifficultyStop = 2,
			enemyMaximumDifficulty = 3,
			enemySpawnMultiplier = 5,
			enemyDepthDifficultyOffset = -64,
			enemyDepthDifficultyModifier = 1;

	public double friendlyBaseMultiplier = 1,
			friendlyBlocksPerDifficultyIncrease = 1000,
			friendlyLateDifficultyStop = .5,
			friendlyEarlyDifficultyStop = 2,
			friendlyMaximumDifficulty = 3,
			friendlySpawnMultiplier = 5,
			friendlyDepthDifficultyOffset = -64,
			friendlyDepthDifficultyModifier = 1;

	public static Config load(File file) {
		try {
			if (!file.exists()) {
				file.getParentFile().mkdirs();
				Files.writeString(file.toPath(), GSON.toJson(new Config()));
			}
			// Keys absent from the file keep their field defaults. An empty file parses to null,
			// which requireNonNull sends to the fallback below.
			return Objects.requireNonNull(GSON.fromJson(Files.readString(file.toPath()), Config.class));
		} catch (Exception e) {
			// Any failure returns defaults without rewriting the file.
			FrontierDifficulty.LOGGER.error("Could not read config {}, using defaults", file, e);
			return new Config();
		}
	}
}
