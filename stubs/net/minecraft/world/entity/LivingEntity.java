// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final AttributeSupplier.Builder attributes;
	private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
	private float health;
	public float yBodyRot;
	public float yHeadRot;
	protected boolean jumping;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = FabricDefaultAttributeRegistry.get(type);
		if (attributes == null) throw new IllegalStateException("No attributes registered for " + type);
		health = getMaxHealth();
	}

	public float getHealth() { return health; }
	public float getMaxHealth() { return (float) attributes.getValue(Attributes.MAX_HEALTH); }
	public void setHealth(float health) { this.health = Mth.clamp(health, 0, getMaxHealth()); }
	public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
	public void setYHeadRot(float yRot) { yHeadRot = yRot; }
	public void setYBodyRot(float yRot) { yBodyRot = yRot; }

	public boolean isAlive() { return super.isAlive() && health > 0; }

	public void heal(float amount) { if (health > 0) setHealth(health + amount); }

	/**
	 * Takes off the full amount with no invulnerability or armor checks, unlike Minecraft.
	 */
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		setHealth(health - amount);
		return true;
	}

	/**
	 * Replaces any effect of the same kind outright; Minecraft merges them.
	 */
	public boolean addEffect(MobEffectInstance effect) {
		effects.put(effect.effect(), effect);
		return true;
	}

	/**
	 * Always true here; Minecraft ray-casts between the eyes.
	 */
	public boolean hasLineOfSight(Entity target) { return true; }

	protected SoundEvent getHurtSound(DamageSource source) { return null; }
	protected SoundEvent getDeathSound() { return null; }
	public float getVoicePitch() { return 1f; }

	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putFloat("Health", health);
	}

	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		tag.getFloat("Health").ifPresent(this::setHealth);
	}
}
