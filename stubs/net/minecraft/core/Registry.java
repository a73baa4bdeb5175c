// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
	private final Map<Identifier, T> values = new LinkedHashMap<>();

	public T getValue(Identifier id) { return values.get(id); }

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		return register(registry, key.location(), value);
	}

	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		// A repeated id silently replaces the old value here; Minecraft rejects duplicate keys.
		registry.values.put(id, value);
		return value;
	}
}
