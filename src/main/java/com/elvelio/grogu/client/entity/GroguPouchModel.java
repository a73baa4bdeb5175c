package com.elvelio.grogu.client.entity;

import com.elvelio.grogu.GroguMod;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** The pouch worn on the chest, drawn by {@link GroguPouchLayer} with Grogu's render state. */
public class GroguPouchModel extends EntityModel<GroguRenderState> {

	/**
	 * Uses its own id, grogu_pouch, so this mesh stays apart from Grogu's.
	 */
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(GroguMod.id("grogu_pouch"), "main");

	/**
	 * Keeps no parts, since nothing here is posed.
	 */
	public GroguPouchModel(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		// A bag in front of the chest.
		mesh.getRoot().addOrReplaceChild("pouch",
				CubeListBuilder.create().addBox(-3.0F, 3.0F, -5.0F, 6, 6, 3), PartPose.ZERO);
		// Uses a 32 by 32 texture, unlike Grogu's 64 by 32.
		return LayerDefinition.create(mesh, 32, 32);
	}
}
