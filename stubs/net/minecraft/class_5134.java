package net.minecraft;

// Stand-in for the game's EntityAttributes.
public class class_5134 {
	/**
	 * Bare keys, where the game registers real attributes.
	 */
	public static final class_6880<class_1320> field_23716 = new class_6880<>(),
			field_23721 = new class_6880<>(),
			field_23724 = new class_6880<>(),
			field_23719 = new class_6880<>(),
			field_23728 = new class_6880<>(),
			field_49079 = new class_6880<>(),
			field_23717 = new class_6880<>();
}
