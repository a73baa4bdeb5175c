// Stand-in for Minecraft's DataComponentMap.
package net.minecraft.core.component;

import java.util.*;

public final class DataComponentMap {
	public final Map<DataComponentType<?>, Object> map = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) { return (T) map.get(type); }
}
