package com.elvelio.grogu.client.entity;

import com.elvelio.grogu.GroguMod;
import com.elvelio.grogu.entity.Grogu;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

/**
 * Renders Grogu. The texture swaps between two expressions:
 *  - eyes closed (grogu_eyes_closed.png) while napping or using the force; eyes open (grogu.png)
 *    otherwise.
 */
public class GroguRenderer extends MobRenderer<Grogu, GroguRenderState, GroguModel> {

	private static final Identifier TEXTURE =
			GroguMod.id("textures/entity/grogu/grogu.png");
	private static final Identifier TEXTURE_EYES_CLOSED =
			GroguMod.id("textures/entity/grogu/grogu_eyes_closed.png");

	public GroguRenderer(EntityRendererProvider.Context context) {
		// 0.35 = small shadow — Grogu is supposed to look small.
		super(context, new GroguModel(context.bakeLayer(GroguModel.LAYER)), 0.35f);
	}

	@Override
	public GroguRenderState createRenderState() {
		return new GroguRenderState();
	}

	@Override
	public void extractRenderState(Grogu entity, GroguRenderState state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		// Copied from the entity so the model can read the pose without access to the entity
		// itself.
		state.sitting = entity.isInSittingPose();
		state.napping = entity.isNapping();
		// Force-brain state for the expression, read from the entity.
		state.forceType = entity.getForceType();
		// Interpolated with partialTicks so the expression switch follows the frame, not only the
		// tick.
		state.forceAmount = entity.getForceAmount(partialTicks);
	}

	@Override
	public Identifier getTextureLocation(GroguRenderState state) {
		return textureFor(state);
	}

	/** The face texture for any Grogu render state — shared so the pouch layer matches. */
	public static Identifier textureFor(GroguRenderState state) {
		// Strictly greater than 0.3, so exactly 0.3 still shows open eyes. Napping wins regardless
		// of the force amount.
		return (state.napping || state.forceAmount > 0.3f) ? TEXTURE_EYES_CLOSED : TEXTURE;
	}
}
