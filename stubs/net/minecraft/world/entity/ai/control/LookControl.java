// Stand-in for Minecraft's LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
	public Entity target;

	public void setLookAt(Entity target, float maxYaw, float maxPitch) { this.target = target; }
}
