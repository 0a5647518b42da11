package com.yourname.frontierdifficulty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1308;
import net.minecraft.class_1324;
import net.minecraft.class_1588;
import net.minecraft.class_5134;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FrontierDifficultyTest {
	static final Path CONFIG = Path.of("config", "frontierdifficulty.json");

	@BeforeAll
	static void start() {
		new FrontierDifficulty().onInitialize();
	}

	// At distance 0 the multiplier is the base multiplier: max_health 20 gives 20 * (0.25 + 0.2 * base).
	static double loadedMaxHealth(class_1308 mob) {
		mob.attributes.put(class_5134.field_23716, new class_1324(20));
		ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(mob, null);
		return mob.method_5996(class_5134.field_23716).method_6201();
	}

	@Test
	void configIsWrittenWithDefaultsAndReadOnEveryLoad() throws Exception {
		Files.deleteIfExists(CONFIG);
		assertEquals(9, loadedMaxHealth(new class_1308(0, 64, 0)));
		assertTrue(Files.readString(CONFIG).contains("\"friendlyBlocksPerDifficultyIncrease\": 1000.0"));
		Files.writeString(CONFIG, "{\"friendlyBaseMultiplier\": 2}");
		assertEquals(13, loadedMaxHealth(new class_1308(0, 64, 0)));
		assertEquals(9, loadedMaxHealth(new class_1588(0, 64, 0)));
	}

	@Test
	void emptyOrBrokenConfigGivesDefaults() throws Exception {
		Files.createDirectories(CONFIG.getParent());
		for (String broken : new String[] {"", "{"}) {
			Files.writeString(CONFIG, broken);
			assertEquals(9, loadedMaxHealth(new class_1308(0, 64, 0)));
			assertEquals(broken, Files.readString(CONFIG));
		}
	}
}
