package net.fabricmc.loader.api;

import java.nio.file.Path;

// Stand-in for Fabric Loader.
public class FabricLoader {
	public static FabricLoader getInstance() {
		return new FabricLoader();
	}

	public Path getConfigDir() {
		// Relative to the working directory, not the game directory.
		return Path.of("config");
	}
}
