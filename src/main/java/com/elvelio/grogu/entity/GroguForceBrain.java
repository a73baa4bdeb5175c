package com.elvelio.grogu.entity;

import java.util.Comparator;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Grogu's force targeting & cooldown state machine.
 *
 * <p>Everything here is server-authoritative. He pushes nearby enemies and heals his
 * owner when the owner is badly hurt; the targeting ranges decide what gets hurt.
 */
public final class GroguForceBrain {

	/**
	 * These values are written to synced entity data. Changing them changes what the client reads
	 * back.
	 */
	public static final int FORCE_NONE = 0;
	public static final int FORCE_PUSH = 1;
	public static final int FORCE_HEAL = 2;

	/** Length of one force gesture in ticks. */
	public static final int FORCE_ANIM_TICKS = 24;
	/** The force is released halfway through the gesture. */
	private static final int FORCE_RELEASE_TICK = FORCE_ANIM_TICKS / 2;

	/** Distance within which he pushes enemies. */
	private static final double PUSH_RANGE = 6.0;
	/** How close a threat must be to the player for Grogu to reach past {@link #PUSH_RANGE}. */
	private static final double GUARD_OWNER_RANGE = 5.0;
	/** 5 seconds at 20 TPS. */
	private static final int PUSH_COOLDOWN = 100;
	/** Pushes before he needs a short nap. */
	private static final int PUSHES_BEFORE_NAP = 3;
	/** Ticks for one point of fatigue to wear off. */
	private static final int FATIGUE_RECOVERY_TICKS = 300;
	/** 5 seconds. */
	private static final int SHORT_NAP_TICKS = 100;

	private static final double HEAL_RANGE = 10.0;
	/**
	 * The fraction of the owner's max health at or below which he heals. A 20-health player is
	 * healed at 10 or less.
	 */
	private static final float HEAL_THRESHOLD = 0.5f;
	private static final float HEAL_AMOUNT = 8.0f;
	/** 60 seconds at 20 TPS. */
	private static final int HEAL_COOLDOWN = 1200;

	/** 10 seconds, taken after healing. */
	private static final int LONG_NAP_TICKS = 200;

	/** Everything the brain needs from the entity. */
	public interface Host {
		Vec3 forceOrigin();
		LivingEntity owner();
		boolean isTame();
		boolean canSee(LivingEntity target);
		Entity attacker();
		void playSound(SoundEvent sound, float volume, float pitch);
		default void onForceStart(LivingEntity target) {}
		default void lookAt(LivingEntity target) {}
	}

	// --- State (server-side only, not saved) ---
	private int forceTicks;
	private int forceType = FORCE_NONE;
	private int napTicks;
	private int pushCooldown;
	private int healCooldown;
	/**
	 * Counts pushes since the last nap. It wears off by one point every FATIGUE_RECOVERY_TICKS,
	 * but only while it is above zero.
	 */
	private int fatigue;
	private int fatigueRecovery;
	private LivingEntity target;

	/**
	 * Order matters. Cooldowns and fatigue always advance. A gesture in progress blocks naps, a
	 * nap blocks targeting, and a heal is tried before a push.
	 */
	public void tick(ServerLevel level, Host host) {
		if (pushCooldown > 0) pushCooldown--;
		if (healCooldown > 0) healCooldown--;
		// fatigueRecovery keeps counting while fatigue stays above zero and resets after each
		// point recovers.
		if (fatigue > 0 && ++fatigueRecovery >= FATIGUE_RECOVERY_TICKS) {
			fatigue--;
			fatigueRecovery = 0;
		}

		if (forceTicks > 0) {
			tickActiveForce(level, host);
			return;
		}
		// A nap set during a release starts counting down only after the gesture ends, because
		// forceTicks is checked first.
		if (napTicks > 0) {
			napTicks--;
			return;
		}

		// Targeting scans every 5 ticks, not every tick.
		if (level.getGameTime() % 5 != 0) return;

		LivingEntity owner = host.owner();
		Vec3 origin = host.forceOrigin();

		// Healing the owner takes priority over pushing.
		if (host.isTame() && owner instanceof Player owned
				&& owned.isAlive()
				&& healCooldown == 0
				&& owned.getHealth() <= owned.getMaxHealth() * HEAL_THRESHOLD
				&& owned.distanceToSqr(origin) < HEAL_RANGE * HEAL_RANGE) {
			// The heal starts even while pushCooldown is running, since it has its own cooldown.
			start(FORCE_HEAL, owner, host);
			return;
		}

		if (pushCooldown > 0) return;

		LivingEntity enemy = findEnemy(level, host, origin, owner);
		if (enemy != null) {
			start(FORCE_PUSH, enemy, host);
		}
	}

	/** Nearest visible enemy within push range, or close to the owner while guarding. */
	private static LivingEntity findEnemy(ServerLevel level, Host host, Vec3 origin, LivingEntity owner) {
		// Guarding also lets him target enemies that are close to the owner but outside PUSH_RANGE
		// of Grogu himself.
		boolean guardingOwner = host.isTame() && owner != null && owner.isAlive();
		// The box is 22 blocks on each side, centred on his eyes.
		double near = PUSH_RANGE + GUARD_OWNER_RANGE;
		return level.getEntitiesOfClass(LivingEntity.class,
						AABB.ofSize(origin, near * 2, near * 2, near * 2),
						e -> e instanceof Enemy && e.isAlive()
								&& host.canSee(e)
								&& (e.distanceToSqr(origin) < PUSH_RANGE * PUSH_RANGE
								|| (guardingOwner && e.distanceToSqr(owner) < GUARD_OWNER_RANGE * GUARD_OWNER_RANGE)))
				.stream()
				.min(Comparator.comparingDouble(e -> e.distanceToSqr(origin)))
				.orElse(null);
	}

	private void start(int type, LivingEntity target, Host host) {
		this.target = target;
		this.forceType = type;
		// Counts down from 24. The effect lands at 12, and the gesture ends at 0.
		this.forceTicks = FORCE_ANIM_TICKS;
		host.onForceStart(target);
	}

	private void tickActiveForce(ServerLevel level, Host host) {
		if (target != null) host.lookAt(target);

		// The effect fires once, on the release tick. If the target died or was lost earlier, the
		// gesture plays out with no effect and no cooldown.
		if (forceTicks == FORCE_RELEASE_TICK && target != null && target.isAlive()) {
			if (forceType == FORCE_HEAL) {
				releaseHeal(level, host, target);
			} else {
				releasePush(level, host, target);
			}
		}

		forceTicks--;
		if (forceTicks == 0) {
			forceType = FORCE_NONE;
			target = null;
		}
	}

	private void releasePush(ServerLevel level, Host host, LivingEntity target) {
		Vec3 from = host.forceOrigin();
		Vec3 to = target.position().add(0, target.getBbHeight() / 2.0, 0);

		for (int i = 1; i <= 8; i++) {
			Vec3 p = from.lerp(to, i / 8.0);
			level.sendParticles(ParticleTypes.ENCHANT, p.x, p.y, p.z, 3, 0.1, 0.1, 0.1, 0.0);
		}
		level.sendParticles(ParticleTypes.GUST, to.x, to.y, to.z, 1, 0.0, 0.0, 0.0, 0.0);
		host.playSound(SoundEvents.BREEZE_WIND_CHARGE_BURST.value(), 1.0f, 1.3f);

		// One indirect magic hit, credited to Grogu and his owner.
		target.hurtServer(level, level.damageSources().indirectMagic(host.attacker(), host.owner()), 2.0f);

		// Only the horizontal direction is kept, so the lift comes from the fixed 0.45 upward
		// push.
		Vec3 away = new Vec3(target.getX() - from.x, 0.0, target.getZ() - from.z).normalize();
		target.push(away.x * 1.2, 0.45, away.z * 1.2);

		pushCooldown = PUSH_COOLDOWN;
		// The third push in a row (PUSHES_BEFORE_NAP) sends him into a short nap and clears
		// fatigue.
		if (++fatigue >= PUSHES_BEFORE_NAP) {
			fatigue = 0;
			napTicks = SHORT_NAP_TICKS;
		}
	}

	private void releaseHeal(ServerLevel level, Host host, LivingEntity owner) {
		owner.heal(HEAL_AMOUNT);
		// Regeneration lasts 100 ticks (5 seconds) at amplifier 0, which is level I.
		owner.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 0));

		Vec3 from = host.forceOrigin();
		Vec3 to = owner.position().add(0, owner.getBbHeight() * 0.6, 0);
		for (int i = 1; i <= 10; i++) {
			Vec3 p = from.lerp(to, i / 10.0);
			level.sendParticles(ParticleTypes.HAPPY_VILLAGER, p.x, p.y, p.z, 2, 0.05, 0.05, 0.05, 0.0);
		}
		level.sendParticles(ParticleTypes.HEART, to.x, to.y + 0.6, to.z, 5, 0.4, 0.3, 0.4, 0.1);
		host.playSound(SoundEvents.AMETHYST_BLOCK_CHIME, 1.5F, 1.2F);

		healCooldown = HEAL_COOLDOWN;
		// Every heal is followed by a 10-second nap.
		napTicks = LONG_NAP_TICKS;
	}

	// --- Accessors (for AI gating + data-tracker sync) ---
	public int forceTicks() { return forceTicks; }
	public int forceType() { return forceType; }
	public int napTicks() { return napTicks; }
	public int healCooldown() { return healCooldown; }

	public static boolean isNapping(int forceTicks, int napTicks) {
		// While a gesture is running he never counts as napping, even if a nap is already queued.
		return napTicks > 0 && forceTicks == 0;
	}

	/** Release-and-settle silhouette: rises, peaks at release, decays. 0 when idle. */
	public static float forceAmount(int forceTicks, float partialTick) {
		if (forceTicks <= 0) return 0f;
		// Progress p runs from 0 to 1 over the gesture. At forceTicks 24, partial 0, p is 0 and
		// the value is 0. At 12, p is 0.5 and sin gives the peak of 1. At 1 with partial 1, p is 1
		// and the value falls back to 0.
		float p = (FORCE_ANIM_TICKS - forceTicks + partialTick) / FORCE_ANIM_TICKS;
		return (float) Math.sin(Math.min(p, 1f) * Math.PI);
	}
}
