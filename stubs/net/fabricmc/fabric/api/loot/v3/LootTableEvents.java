package net.fabricmc.fabric.api.loot.v3;

import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1799;
import net.minecraft.class_47;

// Stand-in for Fabric API's LootTableEvents.
public final class LootTableEvents {
	public static final Event<ModifyDrops> MODIFY_DROPS = new Event<>(listeners -> (lootTable, context, drops) -> listeners.forEach(listener -> listener.modifyLootTableDrops(lootTable, context, drops)));

	public interface ModifyDrops {
		/**
		 * The table argument is an untyped Object here, unlike Fabric API.
		 */
		void modifyLootTableDrops(Object lootTable, class_47 context, List<class_1799> drops);
	}
}
