// Stand-in for Minecraft's EntityModelSet.
package net.minecraft.client.model.geom;

import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;

public class EntityModelSet {
	public ModelPart bakeLayer(ModelLayerLocation location) { return ModelLayerRegistry.definition(location).bakeRoot(); }
}
