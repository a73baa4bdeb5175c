// Stand-in for Fabric API's BiomeModifications.
package net.fabricmc.fabric.api.biome.v1;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.*;

public final class BiomeModifications {
	public static final List<Spawn> SPAWNS = new ArrayList<>();

	public static void addSpawn(Predicate<BiomeSelectionContext> selector, MobCategory category, EntityType<?> type,
			int weight, int minGroup, int maxGroup) {
		// Only records it; Fabric adds it to matching biomes' spawns.
		SPAWNS.add(new Spawn(selector, category, type, weight, minGroup, maxGroup));
	}

	public record Spawn(Predicate<BiomeSelectionContext> selector, MobCategory category, EntityType<?> type,
			int weight, int minGroup, int maxGroup) {}
}
