package com.elvelio.grogu.client.entity;

import com.elvelio.grogu.GroguMod;
import com.elvelio.grogu.entity.Grogu;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Grogu's figure: a head with two wide ears, a body, two arms and two legs, posed from
 * {@link GroguRenderState}: head turn, sitting, in the pouch, and the Force gesture.
 */
public class GroguModel extends EntityModel<GroguRenderState> {

	public static final ModelLayerLocation LAYER = new ModelLayerLocation(GroguMod.id("grogu"), "main");

	/**
	 * Angles in the state are degrees and part rotations are radians: 90 degrees gives about
	 * 1.571.
	 */
	private static final float DEG_TO_RAD = (float) Math.PI / 180f;

	private final ModelPart head;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	/**
	 * These names must match the ones in createBodyLayer. The ears hang under head, so they turn
	 * with it.
	 */
	public GroguModel(ModelPart root) {
		super(root);
		this.head = root.getChild("head");
		this.rightArm = root.getChild("right_arm");
		this.leftArm = root.getChild("left_arm");
		this.rightLeg = root.getChild("right_leg");
		this.leftLeg = root.getChild("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		// The head pivot at y 13 is the top of the body. The legs run from y 20 to 24, the model's
		// ground line.
		PartDefinition head = root.addOrReplaceChild("head",
				CubeListBuilder.create().addBox(-3.5F, -6.0F, -3.0F, 7, 6, 6), PartPose.offset(0, 13, 0));
		head.addOrReplaceChild("right_ear",
				CubeListBuilder.create().addBox(-6.0F, -1.0F, -0.5F, 6, 3, 1), PartPose.offsetAndRotation(-3.5F, -4, 0, 0, 0, 0.2F));
		head.addOrReplaceChild("left_ear",
				CubeListBuilder.create().addBox(0.0F, -1.0F, -0.5F, 6, 3, 1), PartPose.offsetAndRotation(3.5F, -4, 0, 0, 0, -0.2F));
		root.addOrReplaceChild("body",
				CubeListBuilder.create().addBox(-2.5F, 0.0F, -2.0F, 5, 7, 4), PartPose.offset(0, 13, 0));
		root.addOrReplaceChild("right_arm",
				CubeListBuilder.create().addBox(-1.5F, 0.0F, -1.0F, 2, 5, 2), PartPose.offset(-2.5F, 14, 0));
		root.addOrReplaceChild("left_arm",
				CubeListBuilder.create().addBox(-0.5F, 0.0F, -1.0F, 2, 5, 2), PartPose.offset(2.5F, 14, 0));
		root.addOrReplaceChild("right_leg",
				CubeListBuilder.create().addBox(-1.0F, 0.0F, -1.0F, 2, 4, 2), PartPose.offset(-1.2F, 20, 0));
		root.addOrReplaceChild("left_leg",
				CubeListBuilder.create().addBox(-1.0F, 0.0F, -1.0F, 2, 4, 2), PartPose.offset(1.2F, 20, 0));
		return LayerDefinition.create(mesh, 64, 32);
	}

	@Override
	public void setupAnim(GroguRenderState state) {
		// Resets every part to its rest pose first, so the drop and rotations below never pile up
		// across frames.
		super.setupAnim(state);
		head.yRot = state.yRot * DEG_TO_RAD;
		head.xRot = state.xRot * DEG_TO_RAD;

		if (state.sitting) {
			// Sits on the ground: the whole figure drops 3 units, legs stretched forward.
			root.y += 3;
			rightLeg.xRot = leftLeg.xRot = -(float) Math.PI / 2;
		}
		// In the pouch only the head and arms show above the rim.
		rightLeg.visible = leftLeg.visible = !state.inPouch;

		// The Force gesture raises the arms as forceAmount rises: one arm straight out to push,
		// both arms spread up to heal.
		if (state.forceType == Grogu.FORCE_PUSH) {
			// At forceAmount 1 the arm turns -1.6 rad, about 92 degrees. Other force types leave
			// the arms at rest.
			rightArm.xRot = -1.6F * state.forceAmount;
		} else if (state.forceType == Grogu.FORCE_HEAL) {
			// At forceAmount 1 the arms turn -2.4 rad, about 137 degrees, plus 0.5 rad of spread
			// each way.
			rightArm.xRot = leftArm.xRot = -2.4F * state.forceAmount;
			rightArm.zRot = 0.5F * state.forceAmount;
			leftArm.zRot = -0.5F * state.forceAmount;
		}
	}
}
