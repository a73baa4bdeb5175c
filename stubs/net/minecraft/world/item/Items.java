// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
	public static final Item COOKIE = register("cookie");
	public static final Item COD = register("cod");
	public static final Item SALMON = register("salmon");
	public static final Item TROPICAL_FISH = register("tropical_fish");

	/**
	 * No food or other components here, unlike Minecraft.
	 */
	private static Item register(String name) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
		return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
	}
}
