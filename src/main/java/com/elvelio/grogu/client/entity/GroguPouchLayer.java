package com.elvelio.grogu.client.entity;

import com.elvelio.grogu.GroguMod;
import com.elvelio.grogu.entity.GroguForceBrain;
import com.elvelio.grogu.pouch.GroguPouch;
import com.elvelio.grogu.pouch.PouchState;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

/**
 * Renders the pouch on the player's chest and Grogu inside it while the player has pouch state
 * attached. Everything is positioned relative to the player model's body part. Invisible players
 * are skipped.
 */
public class GroguPouchLayer extends RenderLayer<AvatarRenderState, PlayerModel> {

	private static final Identifier POUCH_TEXTURE = GroguMod.id("textures/entity/grogu/pouch.png");

	// Size and vertical offset for Grogu in the pouch.
	private static final float GROGU_SCALE = 0.55f;
	/** In model units, 16 to a block. */
	private static final float GROGU_OFFSET_Y = -2.5f;

	private final GroguModel grogu;
	private final GroguPouchModel pouch;

	public GroguPouchLayer(RenderLayerParent<AvatarRenderState, PlayerModel> parent, EntityModelSet models) {
		super(parent);
		// Both models are baked once per layer instance and reused every frame.
		this.grogu = new GroguModel(models.bakeLayer(GroguModel.LAYER));
		this.pouch = new GroguPouchModel(models.bakeLayer(GroguPouchModel.LAYER));
	}

	@Override
	public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords,
						AvatarRenderState state, float yRot, float xRot) {
		ClientLevel level = Minecraft.getInstance().level;
		// Skip invisible players, and don't look anything up without a level.
		if (level == null || state.isInvisible || !(level.getEntity(state.id) instanceof Player player)) return;
		PouchState animation = player.getAttached(GroguPouch.STATE);
		// No attached pouch state means no pouch is worn, so nothing is drawn.
		if (animation == null) return;

		// Synthesize Grogu's render state: always in the pouch, with a clamped and damped look-at.
		GroguRenderState groguState = new GroguRenderState();
		groguState.inPouch = true;
		groguState.ageInTicks = state.ageInTicks;
		// Head turn is clamped, then damped. Example: yRot 90 clamps to 60 and renders as 42; xRot
		// -45 clamps to -30 and renders as -15.
		groguState.yRot = Mth.clamp(yRot, -60.0f, 60.0f) * 0.7f;
		groguState.xRot = Mth.clamp(xRot, -30.0f, 30.0f) * 0.5f;
		groguState.napping = animation.napping();
		groguState.forceType = animation.forceType();
		// The partial-tick argument is fixed at 0, so force amount is taken from whole ticks only.
		groguState.forceAmount = GroguForceBrain.forceAmount(animation.forceTicks(), 0.0f);

		poseStack.pushPose();
		// Moves into body-part space so the pouch follows the chest as it bends and turns; every
		// draw after this is relative to the body.
		getParentModel().body.translateAndRotate(poseStack);

		// The pouch worn on the chest.
		collector.submitModel(pouch, groguState, poseStack, POUCH_TEXTURE,
				lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);

		// Grogu inside the pouch, shifted in front of it and scaled down.
		poseStack.translate(0.03125f, GROGU_OFFSET_Y / 16f, -0.325f);
		poseStack.scale(GROGU_SCALE, GROGU_SCALE, GROGU_SCALE);
		// This uses the same texture rule as the standalone renderer, so the face in the pouch
		// matches a placed Grogu.
		collector.submitModel(grogu, groguState, poseStack, GroguRenderer.textureFor(groguState),
				lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);

		// Matches the push above. Without it, the transforms would leak into the layers drawn
		// after this one.
		poseStack.popPose();
	}
}
