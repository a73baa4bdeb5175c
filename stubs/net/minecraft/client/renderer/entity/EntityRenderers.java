// Stand-in for Minecraft's EntityRenderers.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.world.entity.*;

public final class EntityRenderers {
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

	public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
		PROVIDERS.put(type, provider);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <T extends Entity> EntityRenderer<T, ?> create(EntityType<T> type, EntityRendererProvider.Context context) {
		// Players skip the provider map here; Minecraft builds player renderers apart from the
		// entity-type map.
		EntityRenderer<T, ?> renderer = type == EntityType.PLAYER
				? (EntityRenderer) new AvatarRenderer<>(context)
				: ((EntityRendererProvider<T>) PROVIDERS.get(type)).create(context);
		if (renderer instanceof LivingEntityRenderer living) {
			LivingEntityRenderLayerRegistrationCallback.EVENT.fire(callback ->
					callback.registerRenderLayers((EntityType) type, living, living::addLayer, context));
		}
		return renderer;
	}
}
