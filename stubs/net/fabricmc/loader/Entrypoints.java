// Stand-in for Fabric Loader's start.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.*;
import net.minecraft.network.chat.MutableComponent;

public final class Entrypoints {
	private static JsonObject mod;

	public static synchronized JsonObject launch() throws Exception {
		if (mod != null) return mod;
		mod = read("/fabric.mod.json");
		read("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
				.forEach(e -> MutableComponent.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
		JsonObject points = mod.getAsJsonObject("entrypoints");
		// Entries must be plain class names here; Fabric Loader also accepts adapter objects and
		// Class::member references.
		for (var name : points.getAsJsonArray("main")) ((ModInitializer) create(name.getAsString())).onInitialize();
		for (var name : points.getAsJsonArray("client")) ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
		return mod;
	}

	private static JsonObject read(String resource) throws IOException {
		try (var in = Entrypoints.class.getResourceAsStream(resource)) {
			if (in == null) throw new IOException("Missing " + resource);
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
	}

	private static Object create(String className) throws Exception {
		return Class.forName(className).getDeclaredConstructor().newInstance();
	}
}
