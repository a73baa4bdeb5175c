// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static MutableComponent translatable(String key) { return new MutableComponent(key); }

	static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
}
