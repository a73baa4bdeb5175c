// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;

public final class ModelPart {
	public float x, y, z, xRot, yRot, zRot;
	public boolean visible = true;
	private final Map<String, ModelPart> children;
	private final PartPose initialPose;

	public ModelPart(Map<String, ModelPart> children, PartPose initialPose) {
		this.children = children;
		this.initialPose = initialPose;
		resetPose();
	}

	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null) throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	public void resetPose() {
		x = initialPose.x();
		y = initialPose.y();
		z = initialPose.z();
		xRot = initialPose.xRot();
		yRot = initialPose.yRot();
		zRot = initialPose.zRot();
		children.values().forEach(ModelPart::resetPose);
	}

	public void translateAndRotate(PoseStack poseStack) {
		// No scaling happens here. Minecraft's ModelPart also has scale fields and applies them in
		// this step.
		poseStack.last().translate(x / 16f, y / 16f, z / 16f).rotateZYX(zRot, yRot, xRot);
	}
}
