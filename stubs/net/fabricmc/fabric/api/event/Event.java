// Stand-in for Fabric API's Event.
package net.fabricmc.fabric.api.event;

import java.util.*;
import java.util.function.Consumer;

public final class Event<T> {
	private final List<T> listeners = new ArrayList<>();

	public void register(T listener) { listeners.add(listener); }

	/**
	 * Fabric's Event uses invoker() instead.
	 */
	public void fire(Consumer<T> call) { listeners.forEach(call); }
}
