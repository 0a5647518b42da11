/*
 * Drives the mod through Game. Game.start runs the fabric.mod.json entrypoints, load fires the
 * entity-load event at an entity, and Game.drop fires the drop event on one stack of three. All
 * tests share the config file on disk. The config test leaves that file unparseable, so it reads
 * as defaults afterwards.
 */
package com.yourname.frontierdifficulty;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FrontierDifficultyTest {
	static final Path CONFIG = Path.of("config", "frontierdifficulty.json");

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	static <T extends class_1297> T load(T entity) {
		ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, null);
		return entity;
	}

	// At distance 0: 20 * (0.25 + 0.2 * base multiplier).
	static double loadedMaxHealth(String kind) {
		return load(Game.mob(kind, 0, 64, 0)).method_5996(class_5134.field_23716).method_6201();
	}

	@Test
	void configIsWrittenWithDefaultsAndReadOnEveryLoad() throws Exception {
		Files.deleteIfExists(CONFIG);
		assertEquals(9, loadedMaxHealth("cow"));
		assertTrue(Files.readString(CONFIG).contains("\"friendlyBlocksPerDifficultyIncrease\": 1000.0"));
		Files.writeString(CONFIG, "{\"friendlyBaseMultiplier\": 2, \"friendlyDepthDifficultyModifier\": 0}");
		assertEquals(13, loadedMaxHealth("cow"));
		// Three items become six under the friendly base multiplier 2.
		assertEquals(6, Game.drop(new class_47(Map.of(class_181.field_1226, load(Game.mob("cow", 0, 0, 0))))));
		// Enemy settings are untouched, so the zombie keeps the default 9.
		assertEquals(9, loadedMaxHealth("zombie"));
		// An empty or broken file gives the defaults and is left as it is.
		for (String broken : new String[] {"", "{"}) {
			Files.writeString(CONFIG, broken);
			assertEquals(9, loadedMaxHealth("cow"));
			// Load rewrites only a missing file.
			assertEquals(broken, Files.readString(CONFIG));
		}
	}

	@Test
	void monsterIsScaledOnceByEnemySettings() {
		// Distance 400 + depth 100: multiplier 2.75. No jump_strength.
		class_1308 zombie = load(Game.mob("zombie", -400, 164, 0));
		assertTrue(zombie.method_5752().contains("frontier_difficulty_scaled"));
		// Health is set to the scaled maximum, 20 * (0.25 + 0.2 * 2.75) = 16.
		assertEquals(16, zombie.method_6032());
		// The tagged zombie is not scaled again on a second load, so speed stays at 0.13125.
		assertEquals(.25 * (.25 + .1 * 2.75), load(zombie).method_5996(class_5134.field_23719).method_6201());
		// A plain entity is not a mob and gets no tag.
		assertTrue(load(new class_1297(500, 64, 0)).method_5752().isEmpty());
	}

	@Test
	void dropsOfTaggedMobsAreMultipliedAndRoundedUp() {
		// Multiplier 1.35 at distance 100: 3 items give 4.05.
		class_1308 zombie = Game.mob("zombie", 100, 64, 0);
		class_47 context = new class_47(Map.of(class_181.field_1226, zombie));
		// Before load the zombie has no tag, so its drops stay at three.
		assertEquals(3, Game.drop(context));
		load(zombie);
		assertEquals(5, Game.drop(context));
		// Without an entity parameter the count stays three.
		assertEquals(3, Game.drop(new class_47(Map.of())));
	}

	@Test
	void modifyAttributeScalesTheBaseValue() {
		// Multiplier 2 on base 20 gives 20 * (0.25 + 0.2 * 2) = 13.
		assertEquals(13, FrontierDifficulty.modifyAttribute("max_health", 2, Game.mob("cow", 0, 0, 0)));
	}

	@Test
	void idIsInTheModsNamespace() {
		assertEquals("frontierdifficulty:x", FrontierDifficulty.id("x").toString());
	}
}
