// Stand-in for Minecraft's PlayerModel: only the body part.
package net.minecraft.client.model.player;

import java.util.Map;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

public class PlayerModel extends EntityModel<AvatarRenderState> {
	public final ModelPart body;

	public PlayerModel() {
		super(new ModelPart(Map.of("body", new ModelPart(Map.of(), PartPose.ZERO)), PartPose.ZERO));
		body = root.getChild("body");
	}
}
