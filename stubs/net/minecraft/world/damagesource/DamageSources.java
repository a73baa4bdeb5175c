// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
	/**
	 * The type is a plain string here, unlike Minecraft.
	 */
	public DamageSource indirectMagic(Entity source, Entity causingEntity) {
		return new DamageSource("indirectMagic", source, causingEntity);
	}
}
