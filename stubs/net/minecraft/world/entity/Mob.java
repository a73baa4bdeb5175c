// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	protected final GoalSelector goalSelector = new GoalSelector();
	protected PathNavigation navigation = new PathNavigation();
	private final LookControl lookControl = new LookControl();
	private int ambientSoundTime;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		registerGoals();
	}

	protected void registerGoals() {}

	public LookControl getLookControl() { return lookControl; }
	public void dropLeash() {}
	protected SoundEvent getAmbientSound() { return null; }
	public int getAmbientSoundInterval() { return 80; }

	public InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }

	public void tick() {
		super.tick();
		// Plays on a fixed interval here; Minecraft adds a random roll after it.
		if (++ambientSoundTime >= getAmbientSoundInterval()) {
			ambientSoundTime = 0;
			SoundEvent sound = getAmbientSound();
			if (sound != null) playSound(sound, 1f, getVoicePitch());
		}
	}

	/**
	 * Always true here; Minecraft checks the block below.
	 */
	public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, Level level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
		return true;
	}
}
