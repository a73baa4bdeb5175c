// Stand-in for Fabric API's FabricDefaultAttributeRegistry.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public final class FabricDefaultAttributeRegistry {
	private static final Map<EntityType<?>, AttributeSupplier.Builder> ATTRIBUTES = new HashMap<>();

	public static void register(EntityType<? extends LivingEntity> type, AttributeSupplier.Builder builder) {
		// Keeps the builder unbuilt; Fabric builds and registers it.
		ATTRIBUTES.put(type, builder);
	}

	public static AttributeSupplier.Builder get(EntityType<?> type) { return ATTRIBUTES.get(type); }
}
