// Stand-in for Fabric API's ModelLayerRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.*;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class ModelLayerRegistry {
	private static final Map<ModelLayerLocation, Provider> PROVIDERS = new HashMap<>();

	public static void registerModelLayer(ModelLayerLocation location, Provider provider) { PROVIDERS.put(location, provider); }

	public static LayerDefinition definition(ModelLayerLocation location) {
		Provider provider = PROVIDERS.get(location);
		if (provider == null) throw new IllegalArgumentException("No model layer " + location);
		return provider.create();
	}

	public interface Provider {
		LayerDefinition create();
	}
}
