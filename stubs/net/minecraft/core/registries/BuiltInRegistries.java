// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

/**
 * These start empty here; Minecraft's come filled with the vanilla entries.
 */
public final class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>();
	public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
	public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>();
}
