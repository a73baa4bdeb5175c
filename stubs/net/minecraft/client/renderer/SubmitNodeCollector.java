// Stand-in for Minecraft's SubmitNodeCollector.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.Model;
import net.minecraft.resources.Identifier;

public interface SubmitNodeCollector {
	<S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, Identifier texture, int lightCoords, int overlayCoords, int outlineColor);
}
