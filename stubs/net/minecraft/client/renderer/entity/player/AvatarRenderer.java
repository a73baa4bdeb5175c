// Stand-in for Minecraft's AvatarRenderer.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

public class AvatarRenderer<T extends Player> extends LivingEntityRenderer<T, AvatarRenderState, PlayerModel> {
	public AvatarRenderer(EntityRendererProvider.Context context) { super(context, new PlayerModel(), 0.5f); }

	public AvatarRenderState createRenderState() { return new AvatarRenderState(); }

	public Identifier getTextureLocation(AvatarRenderState state) {
		// This always gives the default wide skin; Minecraft reads the player's skin from the
		// state.
		return Identifier.withDefaultNamespace("textures/entity/player/wide/steve.png");
	}
}
