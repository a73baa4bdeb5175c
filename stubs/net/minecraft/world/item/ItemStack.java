// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.UseOnContext;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public ItemStack(Item item) { this(item, 1); }

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
		if (item != null) components.putAll(item.components().map);
	}

	public Item getItem() { return item; }
	public int getCount() { return count; }
	public boolean isEmpty() { return item == null || count <= 0; }
	public boolean is(Item item) { return this.item == item; }
	/**
	 * Always subtracts here, even in creative, unlike Minecraft.
	 */
	public void consume(int amount, LivingEntity entity) { count -= amount; }

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<T> type, T value) { return (T) components.put(type, value); }

	@SuppressWarnings("unchecked")
	public <T> T remove(DataComponentType<? extends T> type) { return (T) components.remove(type); }

	public ItemStack copy() {
		ItemStack copy = new ItemStack(item, count);
		copy.components.clear();
		copy.components.putAll(components);
		return copy;
	}

	public InteractionResult useOn(UseOnContext context) { return item.useOn(context); }

	public List<Component> getTooltipLines() {
		List<Component> lines = new ArrayList<>();
		lines.add(get(DataComponents.ITEM_NAME));
		// The callback gets null context and flag here.
		ItemTooltipCallback.EVENT.fire(listener -> listener.getTooltip(this, null, null, lines));
		return lines;
	}
}
