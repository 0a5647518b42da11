package net.minecraft;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;

// Stand-in for the game and its loader.
public class Game {
	public static void start() throws Exception {
		for (JsonElement entrypoint : JsonParser.parseReader(new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		}
	}

	public static class_1308 mob(String kind, double x, double y, double z) {
		// Every kind gets max health 20, where a real cow has 10. Only "zombie" becomes hostile.
		class_1308 mob = kind.equals("zombie") ? new class_1588(x, y, z) : new class_1308(x, y, z);
		mob.attributes.put(class_5134.field_23716, new class_1324(20));
		mob.attributes.put(class_5134.field_23719, new class_1324(.25));
		return mob;
	}

	public static int drop(class_47 context) {
		// Every roll is one stack of three items, whatever the table.
		List<class_1799> drops = List.of(new class_1799(3));
		LootTableEvents.MODIFY_DROPS.invoker().modifyLootTableDrops(null, context, drops);
		return drops.get(0).method_7947();
	}

	public static void main(String[] args) throws Exception {
		start();
		for (int i = 0; i < args.length; i += 4) {
			class_1308 mob = mob(args[i], Double.parseDouble(args[i + 1]), Double.parseDouble(args[i + 2]), Double.parseDouble(args[i + 3]));
			ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(mob, null);
			System.out.println(String.join(" ", List.of(args).subList(i, i + 4)) + ": max_health 20 -> " + mob.method_5996(class_5134.field_23716).method_6201()
					+ ", drops 3 -> " + drop(new class_47(Map.of(class_181.field_1226, mob))));
		}
	}
}
