// Stand-in for Minecraft's SpawnPlacements.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public final class SpawnPlacements {
	public static final Map<EntityType<?>, Data<?>> DATA = new HashMap<>();

	public static <T extends Mob> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
		DATA.put(type, new Data<>(placement, heightmap, predicate));
	}

	public record Data<T extends Entity>(SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {}

	public interface SpawnPredicate<T extends Entity> {
		boolean test(EntityType<T> type, Level level, EntitySpawnReason reason, BlockPos pos, RandomSource random);
	}
}
