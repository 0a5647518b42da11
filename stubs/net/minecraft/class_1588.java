package net.minecraft;

// Stand-in for the game's HostileEntity.
public class class_1588 extends class_1308 implements class_1569 {
	public class_1588(double x, double y, double z) {
		super(x, y, z);
	}
}
