// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static int nextId;
	private int id = ++nextId;
	private final EntityType<?> type;
	private final Level level;
	private UUID uuid = UUID.randomUUID();
	private Vec3 position = Vec3.ZERO;
	private Vec3 motion = Vec3.ZERO;
	private float yRot;
	private boolean removed;
	private boolean invisible;
	public int tickCount;
	protected final RandomSource random = new RandomSource();
	protected final SynchedEntityData entityData;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		defineSynchedData(builder);
		entityData = builder.build();
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {}

	/**
	 * Only counts ticks here; Minecraft's tick also runs the base entity update.
	 */
	public void tick() { tickCount++; }

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public UUID getUUID() { return uuid; }
	public Level level() { return level; }
	public RandomSource getRandom() { return random; }
	public boolean isAlive() { return !removed; }
	public boolean isInvisible() { return invisible; }
	public void setInvisible(boolean invisible) { this.invisible = invisible; }
	public Vec3 position() { return position; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public float getYRot() { return yRot; }
	public float getBbHeight() { return type.height; }
	public Vec3 getEyePosition() { return position.add(0, type.eyeHeight, 0); }
	public Vec3 getDeltaMovement() { return motion; }
	public ProblemReporter.PathElement problemPath() { return () -> "entity " + uuid; }
	/**
	 * Empty here, unlike Minecraft, which returns the level's registries.
	 */
	public HolderLookup.Provider registryAccess() { return new HolderLookup.Provider() {}; }

	public BlockPos blockPosition() {
		return new BlockPos((int) Math.floor(getX()), (int) Math.floor(getY()), (int) Math.floor(getZ()));
	}

	public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }

	public double distanceToSqr(Entity other) { return distanceToSqr(other.position); }

	public void push(double x, double y, double z) { motion = motion.add(x, y, z); }

	/**
	 * The pitch is dropped here; Minecraft stores both rotations.
	 */
	public void snapTo(double x, double y, double z, float yRot, float xRot) {
		position = new Vec3(x, y, z);
		this.yRot = yRot;
	}

	/**
	 * The category is always NEUTRAL here and silence is not checked; Minecraft uses
	 * getSoundSource and skips silent entities.
	 */
	public void playSound(SoundEvent sound, float volume, float pitch) {
		level.playSound(null, getX(), getY(), getZ(), sound, SoundSource.NEUTRAL, volume, pitch);
	}

	public void discard() {
		removed = true;
		level.removeEntity(this);
	}

	/**
	 * Writes only the extra data; Minecraft's save also stores position, rotation and other base
	 * fields.
	 */
	public void saveWithoutId(TagValueOutput output) { addAdditionalSaveData(output.buildResult()); }

	/**
	 * Reads only the extra data; Minecraft also restores position and rotation.
	 */
	public void load(CompoundTag tag) { readAdditionalSaveData(tag); }

	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.put("UUID", uuid);
		tag.put("Motion", motion);
	}

	protected void readAdditionalSaveData(CompoundTag tag) {
		tag.get("UUID", UUID.class).ifPresent(u -> uuid = u);
		tag.get("Motion", Vec3.class).ifPresent(m -> motion = m);
	}

	@SuppressWarnings("unchecked")
	public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }

	public boolean hasAttached(AttachmentType<?> type) { return attachments.containsKey(type); }

	public <A> A setAttached(AttachmentType<A> type, A value) {
		A old = getAttached(type);
		attachments.put(type, value);
		type.sync(this, value);
		return old;
	}

	public <A> A removeAttached(AttachmentType<A> type) {
		A old = getAttached(type);
		attachments.remove(type);
		type.sync(this, null);
		return old;
	}

	public <A> A getAttachedOrCreate(AttachmentType<A> type, Supplier<A> init) {
		if (!hasAttached(type)) setAttached(type, init.get());
		return getAttached(type);
	}
}
