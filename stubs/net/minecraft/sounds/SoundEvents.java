// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public final class SoundEvents {
	public static final SoundEvent BUNDLE_INSERT = new SoundEvent();
	public static final SoundEvent BUNDLE_DROP_CONTENTS = new SoundEvent();
	public static final SoundEvent VILLAGER_AMBIENT = new SoundEvent();
	public static final SoundEvent VILLAGER_HURT = new SoundEvent();
	public static final SoundEvent VILLAGER_DEATH = new SoundEvent();
	public static final SoundEvent AMETHYST_BLOCK_CHIME = new SoundEvent();
	public static final Holder<SoundEvent> BREEZE_WIND_CHARGE_BURST = Holder.direct(new SoundEvent());
}
