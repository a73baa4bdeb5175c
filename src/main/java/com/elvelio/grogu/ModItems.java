/*
 * Registers the spawn egg and the pouch item under the mod namespace when the class first loads,
 * and init adds each one to a creative tab.
 */
package com.elvelio.grogu;

import com.elvelio.grogu.entity.ModEntities;
import com.elvelio.grogu.pouch.GroguPouchItem;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public final class ModItems {

	public static final Item GROGU_SPAWN_EGG = register(
			"grogu_spawn_egg",
			SpawnEggItem::new,
			new Item.Properties().spawnEgg(ModEntities.GROGU));

	/**
	 * Max stack size of one, so each pouch carries its own GROGU data; fire resistance keeps it
	 * from burning up as a dropped item.
	 */
	public static final Item GROGU_POUCH = register(
			"grogu_pouch",
			GroguPouchItem::new,
			new Item.Properties().stacksTo(1).fireResistant());

	private ModItems() {}

	/**
	 * The key is built first because setId must be on the properties before the factory constructs
	 * the item, and the same key is then used to register it.
	 */
	private static <T extends Item> T register(String name, Function<Item.Properties, T> factory, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, GroguMod.id(name));
		T item = factory.apply(properties.setId(key));
		return Registry.register(BuiltInRegistries.ITEM, key, item);
	}

	/**
	 * Calling init also loads the class, so both items are registered before these tab listeners
	 * are added.
	 */
	public static void init() {
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS)
				.register(output -> output.accept(GROGU_SPAWN_EGG));
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
				.register(output -> output.accept(GROGU_POUCH));
	}
}
