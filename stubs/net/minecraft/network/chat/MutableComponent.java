// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	public static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String key;
	private final Object[] args;

	MutableComponent(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	/**
	 * The format is dropped here; Minecraft applies it to the component's style.
	 */
	public MutableComponent withStyle(ChatFormatting format) { return this; }

	public String getString() { return String.format(LANGUAGE.getOrDefault(key, key), args); }
}
