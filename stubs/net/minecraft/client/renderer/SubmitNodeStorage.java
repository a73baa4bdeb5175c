// Stand-in for Minecraft's SubmitNodeStorage.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.Model;
import net.minecraft.resources.Identifier;
import org.joml.Matrix4f;

public class SubmitNodeStorage implements SubmitNodeCollector {
	public final List<Submit> submits = new ArrayList<>();

	public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, Identifier texture, int lightCoords, int overlayCoords, int outlineColor) {
		model.setupAnim(state);
		// Light, overlay and outline are dropped.
		submits.add(new Submit(model, state, new Matrix4f(poseStack.last()), texture));
	}

	public record Submit(Model<?> model, Object state, Matrix4f pose, Identifier texture) {}
}
