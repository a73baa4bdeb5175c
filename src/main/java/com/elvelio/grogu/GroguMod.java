/*
 * Fabric common entry point that registers the mod's components, entities, items and pouch on
 * startup, then logs once; id() builds every identifier in the mod's namespace.
 */
package com.elvelio.grogu;

import com.elvelio.grogu.entity.ModEntities;
import com.elvelio.grogu.pouch.GroguPouch;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GroguMod implements ModInitializer {

	public static final String MOD_ID = "grogu";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ModComponents.init();
		ModEntities.init();
		ModItems.init();
		GroguPouch.init();

		LOGGER.info("Grogu loaded!");
	}

	/**
	 * Prefixes the path with the mod namespace, so id("grogu_pouch") yields grogu:grogu_pouch.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
