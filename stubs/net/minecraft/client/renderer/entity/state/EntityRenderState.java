// Stand-in for Minecraft's EntityRenderState.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
	public int id;
	public float ageInTicks;
	public boolean isInvisible;
	public int outlineColor;
}
