// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.*;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = key("spawn_eggs");
	public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = key("tools_and_utilities");

	private static ResourceKey<CreativeModeTab> key(String name) {
		return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
	}

	/**
	 * Holds only listener-added items; Minecraft's tabs also list vanilla ones.
	 */
	public static List<Item> displayItems(ResourceKey<CreativeModeTab> tab) {
		List<Item> items = new ArrayList<>();
		CreativeModeTabEvents.modifyOutputEvent(tab).fire(listener -> listener.modifyOutput(items::add));
		return items;
	}
}
