/*
 * Registers the entity type when the class loads, with its hitbox, eye height and tracking range.
 * init then attaches default attributes, ground spawn placement rules and natural spawning in
 * swamp and mangrove swamp biomes.
 */
package com.elvelio.grogu.entity;

import com.elvelio.grogu.GroguMod;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.Heightmap;

public final class ModEntities {

	public static final ResourceKey<EntityType<?>> GROGU_KEY = ResourceKey.create(
			Registries.ENTITY_TYPE, GroguMod.id("grogu"));

	/**
	 * The 0.95-tall hitbox with eye height 0.7 sets where forceOrigin places the force beam.
	 */
	public static final EntityType<Grogu> GROGU = Registry.register(
			BuiltInRegistries.ENTITY_TYPE,
			GROGU_KEY,
			EntityType.Builder.of(Grogu::new, MobCategory.CREATURE)
					.sized(0.55f, 0.95f)
					.eyeHeight(0.7f)
					.clientTrackingRange(10)
					.build(GROGU_KEY));

	private ModEntities() {}

	public static void init() {
		// This supplies the health of 12 and movement speed of 0.22 from Grogu.createAttributes
		// for every spawned instance.
		FabricDefaultAttributeRegistry.register(GROGU, Grogu.createAttributes());
		SpawnPlacements.register(GROGU, SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules);
		// Spawn weight 3 with a group size of 1 to 1, so each natural spawn places a single mob.
		BiomeModifications.addSpawn(BiomeSelectors.includeByKey(Biomes.SWAMP, Biomes.MANGROVE_SWAMP),
				MobCategory.CREATURE, GROGU, 3, 1, 1);
	}
}
