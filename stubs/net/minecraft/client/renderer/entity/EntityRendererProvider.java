// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T, ?> create(Context context);

	class Context {
		private final EntityModelSet modelSet;

		public Context(EntityModelSet modelSet) { this.modelSet = modelSet; }

		public EntityModelSet getModelSet() { return modelSet; }

		public ModelPart bakeLayer(ModelLayerLocation location) { return modelSet.bakeLayer(location); }
	}
}
