// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class CompoundTag {
	public static final Codec<CompoundTag> CODEC = new Codec<>() {};
	private final Map<String, Object> tags = new HashMap<>();

	public void putFloat(String key, float value) { tags.put(key, value); }
	public void putBoolean(String key, boolean value) { tags.put(key, value); }
	public void putString(String key, String value) { tags.put(key, value); }
	public void putDoubles(String key, double... values) { tags.put(key, values.clone()); }

	public Optional<Float> getFloat(String key) { return get(key, Float.class); }
	public Optional<Boolean> getBoolean(String key) { return get(key, Boolean.class); }
	public Optional<String> getString(String key) { return get(key, String.class); }
	public Optional<double[]> getDoubles(String key) { return get(key, double[].class); }

	private <T> Optional<T> get(String key, Class<T> type) {
		return Optional.ofNullable(tags.get(key)).filter(type::isInstance).map(type::cast);
	}

	public void remove(String key) { tags.remove(key); }

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		copy.tags.putAll(tags);
		return copy;
	}
}
