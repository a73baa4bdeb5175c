// Stand-in for Minecraft's Goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
	/**
	 * Always false here; abstract in Minecraft.
	 */
	public boolean canUse() { return false; }

	public void start() {}

	public void setFlags(EnumSet<Flag> flags) {}

	public enum Flag {
		MOVE, LOOK, JUMP
	}
}
