// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;
import java.util.*;

public final class CompoundTag {
	public static final Codec<CompoundTag> CODEC = new Codec<>() {};
	private final Map<String, Object> tags = new HashMap<>();

	public void putFloat(String key, float value) { tags.put(key, value); }
	public Optional<Float> getFloat(String key) { return get(key, Float.class); }
	public void put(String key, Object value) { tags.put(key, value); }

	public <T> Optional<T> get(String key, Class<T> type) {
		return Optional.ofNullable(tags.get(key)).filter(type::isInstance).map(type::cast);
	}

	public void remove(String key) { tags.remove(key); }

	/**
	 * The copy shares its value objects with the original; Minecraft copies nested tags deeply.
	 */
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		copy.tags.putAll(tags);
		return copy;
	}
}
