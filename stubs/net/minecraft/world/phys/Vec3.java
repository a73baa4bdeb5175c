// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x, y, z;

	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }

	public Vec3 add(Vec3 other) { return add(other.x, other.y, other.z); }

	public Vec3 scale(double factor) { return new Vec3(x * factor, y * factor, z * factor); }

	public Vec3 lerp(Vec3 to, double delta) { return add(to.add(-x, -y, -z).scale(delta)); }

	public Vec3 normalize() {
		double length = Math.sqrt(x * x + y * y + z * z);
		return length < 1.0E-5 ? ZERO : scale(1 / length);
	}

	public double distanceToSqr(Vec3 other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}
}
