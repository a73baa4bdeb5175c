// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.core.component.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.context.UseOnContext;

public class Item {
	private final Properties properties;
	private final DataComponentMap components = new DataComponentMap();

	/**
	 * Only the name component is set here; Minecraft adds stack size, rarity and more.
	 */
	public Item(Properties properties) {
		this.properties = properties;
		Identifier id = properties.id.location();
		components.map.put(DataComponents.ITEM_NAME, Component.translatable("item." + id.namespace() + "." + id.path()));
	}

	public DataComponentMap components() { return components; }
	public int getDefaultMaxStackSize() { return properties.maxStackSize; }
	public boolean isFireResistant() { return properties.fireResistant; }

	public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

	public interface TooltipContext {}

	public static class Properties {
		ResourceKey<Item> id;
		EntityType<?> spawnEgg;
		private int maxStackSize = 64;
		private boolean fireResistant;

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public Properties spawnEgg(EntityType<?> type) {
			spawnEgg = type;
			return this;
		}

		public Properties stacksTo(int max) {
			maxStackSize = max;
			return this;
		}

		public Properties fireResistant() {
			fireResistant = true;
			return this;
		}
	}
}
