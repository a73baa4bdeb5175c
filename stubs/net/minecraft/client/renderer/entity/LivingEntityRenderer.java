// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
		extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
	protected final M model;
	public final List<RenderLayer<S, M>> layers = new ArrayList<>();

	/**
	 * The shadow radius is ignored here; Minecraft keeps it as the shadow size.
	 */
	protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
	}

	public M getModel() { return model; }

	public void addLayer(RenderLayer<S, M> layer) { layers.add(layer); }

	public abstract Identifier getTextureLocation(S state);

	public void extractRenderState(T entity, S state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		// Unlike Minecraft, this angle is not wrapped into -180..180 degrees, and xRot is never
		// filled.
		state.yRot = entity.yHeadRot - entity.yBodyRot;
	}

	public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, int lightCoords) {
		collector.submitModel(model, state, poseStack, getTextureLocation(state), lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
		for (RenderLayer<S, M> layer : layers) {
			layer.submit(poseStack, collector, lightCoords, state, state.yRot, state.xRot);
		}
	}
}
