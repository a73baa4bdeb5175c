// Stand-in for Fabric API's LivingEntityRenderLayerRegistrationCallback.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.*;

public interface LivingEntityRenderLayerRegistrationCallback {
	Event<LivingEntityRenderLayerRegistrationCallback> EVENT = new Event<>();

	void registerRenderLayers(EntityType<? extends LivingEntity> entityType, LivingEntityRenderer<?, ?, ?> renderer,
			RegistrationHelper helper, EntityRendererProvider.Context context);

	interface RegistrationHelper {
		void register(RenderLayer<?, ?> layer);
	}
}
