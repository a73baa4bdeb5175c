/*
 * Runs a tamable mob whose server tick drives a GroguForceBrain, then copies the brain's force
 * timer, force type and nap timer into synced entity data so clients can read them through
 * isNapping, getForceType and getForceAmount. The brain calls back through the Host methods here
 * for eye position, owner, line of sight, damage credit, stopping navigation and aiming the head.
 * Interaction checks the pouch item first, then feeding and sit toggling for a tamed mob, and
 * cookie taming otherwise. A nap goal claims movement, look and jump for as long as the synced nap
 * timer says he is napping.
 */
package com.elvelio.grogu.entity;

import com.elvelio.grogu.ModItems;
import com.elvelio.grogu.pouch.GroguPouch;

import java.util.EnumSet;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The mob itself. All of the force decision-making lives in {@link GroguForceBrain}; this
 * class owns the entity concerns — taming, breeding (disabled), the synced entity data the
 * renderer animates from, naps, and the pouch interaction.
 *
 * <p>Only the force's phase, its type and the nap timer are synced to the client; the
 * target and the cooldowns stay on the server.
 */
public class Grogu extends TamableAnimal implements GroguForceBrain.Host {

	/**
	 * Mirrors brain.forceTicks(): it counts down from FORCE_ANIM_TICKS during a gesture and is 0
	 * when idle, and the client feeds it to forceAmount and isNapping.
	 */
	private static final EntityDataAccessor<Integer> DATA_FORCE_TICKS =
			SynchedEntityData.defineId(Grogu.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Integer> DATA_FORCE_TYPE =
			SynchedEntityData.defineId(Grogu.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Integer> DATA_NAP_TICKS =
			SynchedEntityData.defineId(Grogu.class, EntityDataSerializers.INT);

	/**
	 * These re-export the brain's constants so client code can compare against getForceType()
	 * directly.
	 */
	public static final int FORCE_NONE = GroguForceBrain.FORCE_NONE;
	public static final int FORCE_PUSH = GroguForceBrain.FORCE_PUSH;
	public static final int FORCE_HEAL = GroguForceBrain.FORCE_HEAL;

	/**
	 * The brain is ticked only on the server, so on the client its fields stay at their defaults
	 * and only the synced data is meaningful there.
	 */
	private final GroguForceBrain brain = new GroguForceBrain();

	public Grogu(EntityType<? extends Grogu> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Animal.createAnimalAttributes()
				.add(Attributes.MAX_HEALTH, 12.0)
				.add(Attributes.MOVEMENT_SPEED, 0.22);
	}

	@Override
	protected void registerGoals() {
		// NapGoal shares priority 1 with FloatGoal and holds MOVE, LOOK and JUMP, so while napping
		// it pre-empts every lower-priority goal that needs those controls.
		this.goalSelector.addGoal(1, new FloatGoal(this));
		this.goalSelector.addGoal(1, new NapGoal());
		this.goalSelector.addGoal(2, new TamableAnimal.TamableAnimalPanicGoal(this, 1.4));
		this.goalSelector.addGoal(2, new SitWhenOrderedToGoal(this));
		// Only cookies tempt, even though isFood also accepts fish.
		this.goalSelector.addGoal(3, new TemptGoal(this, 1.0, Grogu::isTreat, false));
		this.goalSelector.addGoal(4, new FollowOwnerGoal(this, 1.2, 6.0F, 2.0F));
		this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
		this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// The starting values match the brain's defaults, so no sync write happens until the brain
		// actually changes state.
		builder.define(DATA_FORCE_TICKS, 0);
		builder.define(DATA_FORCE_TYPE, FORCE_NONE);
		builder.define(DATA_NAP_TICKS, 0);
	}

	// --- Taming & breeding -------------------------------------------------

	private static boolean isTreat(ItemStack stack) {
		return stack.is(Items.COOKIE);
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Fish count as food only for healing a tamed mob; only cookies tame or tempt.
		return isTreat(stack) || stack.is(Items.COD)
				|| stack.is(Items.SALMON)
				|| stack.is(Items.TROPICAL_FISH);
	}

	@Override
	public boolean canFallInLove() {
		// Breeding is disabled on both ends: he never enters love mode, and no offspring is
		// produced.
		return false;
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
		return null;
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);

		// The pouch is checked before any tame or wild handling, so it works on both.
		if (stack.is(ModItems.GROGU_POUCH)) {
			return GroguPouch.putIn(this, player, stack);
		}

		if (isTame()) {
			// Feeding applies only when he is hurt; at full health the owner's click falls through
			// to toggling sit instead.
			if (isFood(stack) && getHealth() < getMaxHealth()) {
				feed(player, hand, stack, 2.0F, 4.0F);
				return InteractionResult.SUCCESS;
			}
			if (isOwnedBy(player)) {
				setOrderedToSit(!isOrderedToSit());
				// Jumping is cleared and navigation stopped so a sit order halts him on the same
				// tick.
				jumping = false;
				navigation.stop();
				return InteractionResult.SUCCESS.withoutItem();
			}
			return super.mobInteract(player, hand);
		}

		if (isTreat(stack)) {
			// Consuming the cookie and rolling for taming happen only on the server, but both
			// sides return SUCCESS so the client still shows the interaction.
			if (!level().isClientSide()) {
				stack.consume(1, player);
				tryToTame(player);
			}
			return InteractionResult.SUCCESS;
		}
		return super.mobInteract(player, hand);
	}

	private void tryToTame(Player player) {
		// One treat in three tames him.
		if (this.random.nextInt(3) == 0) {
			// On success he is made to sit with navigation stopped, so a newly tamed mob stays
			// where it was tamed.
			tame(player);
			this.navigation.stop();
			setOrderedToSit(true);
			level().broadcastEntityEvent(this, (byte) 7);
		} else {
			level().broadcastEntityEvent(this, (byte) 6);
		}
	}

	// --- The brain ---------------------------------------------------------

	@Override
	public void tick() {
		super.tick();
		// super.tick runs the goal selector before the brain, so NapGoal sees the values synced at
		// the end of the previous tick.
		if (level() instanceof ServerLevel serverLevel) {
			brain.tick(serverLevel, this);
			syncForceState();
		}
	}

	private void syncForceState() {
		// Writing only on change avoids marking unchanged entries dirty every tick.
		if (entityData.get(DATA_FORCE_TICKS) != brain.forceTicks()) {
			entityData.set(DATA_FORCE_TICKS, brain.forceTicks());
		}
		if (entityData.get(DATA_FORCE_TYPE) != brain.forceType()) {
			entityData.set(DATA_FORCE_TYPE, brain.forceType());
		}
		if (entityData.get(DATA_NAP_TICKS) != brain.napTicks()) {
			entityData.set(DATA_NAP_TICKS, brain.napTicks());
		}
	}

	@Override
	public Vec3 forceOrigin() {
		// The eye position sits 0.7 above the feet (see ModEntities), and it serves as both the
		// scan centre and the start of the particle beam.
		return getEyePosition();
	}

	@Override
	public LivingEntity owner() {
		// This is null for a wild mob, and the brain checks tameness and null before using it.
		return getOwner();
	}

	@Override
	public boolean canSee(LivingEntity target) {
		return hasLineOfSight(target);
	}

	// Grogu himself is the direct source of force damage.
	@Override
	public Entity attacker() {
		return this;
	}

	@Override
	public void onForceStart(LivingEntity target) {
		navigation.stop();
	}

	@Override
	public void lookAt(LivingEntity target) {
		getLookControl().setLookAt(target, 30.0F, 30.0F);
	}

	// --- Accessors the renderer & AI read ----------------------------------

	public boolean isNapping() {
		// Deriving napping from synced data lets client and server agree; a nap never counts while
		// a gesture is still playing.
		return GroguForceBrain.isNapping(entityData.get(DATA_FORCE_TICKS), entityData.get(DATA_NAP_TICKS));
	}

	public int getForceType() {
		return entityData.get(DATA_FORCE_TYPE);
	}

	public float getForceAmount(float partialTick) {
		// For example, forceTicks 24 gives p = 0 and 0; forceTicks 12 at partialTick 0 gives p =
		// 0.5 and sin(0.5π) = 1, the peak at the release tick; forceTicks 1 at partialTick 1 gives
		// p = 1 and back to 0.
		return GroguForceBrain.forceAmount(entityData.get(DATA_FORCE_TICKS), partialTick);
	}

	// --- Sounds ------------------------------------------------------------

	@Override
	protected SoundEvent getAmbientSound() {
		// Returning null silences ambient chatter during a nap.
		return isNapping() ? null : SoundEvents.VILLAGER_AMBIENT;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource source) {
		return SoundEvents.VILLAGER_HURT;
	}

	@Override
	protected SoundEvent getDeathSound() {
		return SoundEvents.VILLAGER_DEATH;
	}

	@Override
	public float getVoicePitch() {
		// The pitch falls between 1.7 and 1.9, centred on 1.8.
		return 1.8F + (this.random.nextFloat() - 0.5F) * 0.2F;
	}

	@Override
	public int getAmbientSoundInterval() {
		return 200;
	}

	// --- Naps --------------------------------------------------------------

	private class NapGoal extends Goal {

		NapGoal() {
			setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
		}

		@Override
		public boolean canUse() {
			// The default continue check re-evaluates canUse, so the goal ends as soon as the nap
			// timer reaches 0 or a gesture starts.
			return isNapping();
		}

		@Override
		public void start() {
			navigation.stop();
		}
	}
}
