// Stand-in for Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
	private UUID owner;
	private boolean orderedToSit;
	private boolean inSittingPose;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

	/**
	 * Tame means an owner is set here; Minecraft keeps a separate flag.
	 */
	public boolean isTame() { return owner != null; }
	public void tame(Player player) { owner = player.getUUID(); }
	public boolean isOwnedBy(LivingEntity entity) { return entity.getUUID().equals(owner); }
	public LivingEntity getOwner() { return owner == null ? null : level().getPlayerByUUID(owner); }
	public boolean isOrderedToSit() { return orderedToSit; }
	public void setOrderedToSit(boolean sit) { orderedToSit = sit; }
	public boolean isInSittingPose() { return inSittingPose; }
	public void setInSittingPose(boolean sitting) { inSittingPose = sitting; }

	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		if (owner != null) tag.put("Owner", owner);
		tag.put("Sitting", orderedToSit);
	}

	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		owner = tag.get("Owner", UUID.class).orElse(null);
		orderedToSit = inSittingPose = tag.get("Sitting", Boolean.class).orElse(false);
	}

	public static class TamableAnimalPanicGoal extends Goal {
		/**
		 * Never runs here, unlike Minecraft's panic goal.
		 */
		public TamableAnimalPanicGoal(TamableAnimal mob, double speed) {}
	}
}
