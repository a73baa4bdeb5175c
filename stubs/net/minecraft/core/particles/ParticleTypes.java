// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final ParticleOptions ENCHANT = new ParticleOptions() {};
	public static final ParticleOptions GUST = new ParticleOptions() {};
	public static final ParticleOptions HAPPY_VILLAGER = new ParticleOptions() {};
	public static final ParticleOptions HEART = new ParticleOptions() {};
}
