package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the game's MobEntity.
public class class_1308 extends class_1297 {
	public final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
	private float health;

	public class_1308(double x, double y, double z) {
		super(x, y, z);
	}

	public class_1324 method_5996(class_6880<class_1320> attribute) {
		return attributes.get(attribute);
	}

	public void method_6033(float health) {
		// Unclamped, where the game clamps health to zero through max health.
		this.health = health;
	}

	public float method_6032() {
		return health;
	}
}
