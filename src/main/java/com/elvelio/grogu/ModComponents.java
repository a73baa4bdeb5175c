package com.elvelio.grogu;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.codec.ByteBufCodecs;

/**
 * Data components attached to items. GROGU holds a compound tag with Grogu's stored data (used by
 * the pouch). Persisted and synced to the client so the inventory tooltip can show his health.
 */
public final class ModComponents {

	/**
	 * Persistent keeps the tag in saved stacks; network sync lets the client tooltip read the
	 * stored health.
	 */
	public static final DataComponentType<CompoundTag> GROGU = Registry.register(
			BuiltInRegistries.DATA_COMPONENT_TYPE,
			GroguMod.id("grogu"),
			DataComponentType.<CompoundTag>builder()
					.persistent(CompoundTag.CODEC)
					.networkSynchronized(ByteBufCodecs.COMPOUND_TAG)
					.build());

	/**
	 * Holds only static registrations and is never instantiated.
	 */
	private ModComponents() {}

	public static void init() {
		// Touching the ModComponents class loads the static initializer and registers GROGU.
	}
}
