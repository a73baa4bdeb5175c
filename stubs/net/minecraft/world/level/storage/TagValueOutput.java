// Stand-in for Minecraft's TagValueOutput.
package net.minecraft.world.level.storage;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public class TagValueOutput {
	private final CompoundTag tag = new CompoundTag();

	public static TagValueOutput createWithContext(ProblemReporter reporter, HolderLookup.Provider registries) {
		// Both arguments are ignored and a fresh, unconfigured output is returned, unlike
		// Minecraft, which uses them while writing values.
		return new TagValueOutput();
	}

	public CompoundTag buildResult() { return tag; }
}
