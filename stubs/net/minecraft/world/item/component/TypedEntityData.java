// Stand-in for Minecraft's TypedEntityData.
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

public record TypedEntityData<T>(T type, CompoundTag tag) {
	public static <T> TypedEntityData<T> of(T type, CompoundTag tag) { return new TypedEntityData<>(type, tag); }

	public void loadInto(Entity entity) { entity.load(tag.copy()); }
}
