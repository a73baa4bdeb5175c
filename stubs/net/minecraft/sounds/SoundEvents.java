// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public final class SoundEvents {
	public static final SoundEvent BUNDLE_INSERT = new SoundEvent("item.bundle.insert");
	public static final SoundEvent BUNDLE_DROP_CONTENTS = new SoundEvent("item.bundle.drop_contents");
	public static final SoundEvent VILLAGER_AMBIENT = new SoundEvent("entity.villager.ambient");
	public static final SoundEvent VILLAGER_HURT = new SoundEvent("entity.villager.hurt");
	public static final SoundEvent VILLAGER_DEATH = new SoundEvent("entity.villager.death");
	public static final SoundEvent AMETHYST_BLOCK_CHIME = new SoundEvent("block.amethyst_block.chime");
	public static final Holder<SoundEvent> BREEZE_WIND_CHARGE_BURST = Holder.direct(new SoundEvent("entity.breeze.wind_burst"));
}
