// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

/**
 * Corners are not sorted, unlike Minecraft.
 */
public record AABB(Vec3 min, Vec3 max) {
	public static AABB ofSize(Vec3 center, double xSize, double ySize, double zSize) {
		return new AABB(center.add(-xSize / 2, -ySize / 2, -zSize / 2), center.add(xSize / 2, ySize / 2, zSize / 2));
	}

	public boolean contains(Vec3 p) {
		return p.x >= min.x && p.x < max.x && p.y >= min.y && p.y < max.y && p.z >= min.z && p.z < max.z;
	}
}
