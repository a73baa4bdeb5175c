/*
 * Client entry point that registers the baked model layers for Grogu and the pouch, Grogu's entity
 * renderer, a tooltip hook for pouch stacks, and the chest-pouch layer on player renderers.
 */
package com.elvelio.grogu.client;

import com.elvelio.grogu.client.entity.GroguModel;
import com.elvelio.grogu.client.entity.GroguPouchLayer;
import com.elvelio.grogu.client.entity.GroguPouchModel;
import com.elvelio.grogu.client.entity.GroguRenderer;
import com.elvelio.grogu.entity.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;

public class GroguModClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// Both layers must be registered here so GroguRenderer and GroguPouchLayer can bake them
		// by their LAYER keys.
		ModelLayerRegistry.registerModelLayer(GroguModel.LAYER, GroguModel::createBodyLayer);
		ModelLayerRegistry.registerModelLayer(GroguPouchModel.LAYER, GroguPouchModel::createBodyLayer);
		EntityRendererRegistry.register(ModEntities.GROGU, GroguRenderer::new);
		// Called for every item tooltip; append itself ignores stacks that are not pouches.
		ItemTooltipCallback.EVENT.register((stack, tooltipContext, flag, lines) ->
				GroguPouchTooltip.append(stack, lines));
		LivingEntityRenderLayerRegistrationCallback.EVENT.register((entityType, renderer, helper, context) -> {
			// Only avatar renderers get the pouch layer, since it draws relative to a PlayerModel
			// body; other living entities are skipped.
			if (renderer instanceof AvatarRenderer<?> avatarRenderer) {
				helper.register(new GroguPouchLayer(avatarRenderer, context.getModelSet()));
			}
		});
	}
}
