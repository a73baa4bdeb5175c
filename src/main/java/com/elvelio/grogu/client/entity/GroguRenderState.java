package com.elvelio.grogu.client.entity;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/**
 * Render state for Grogu, populated each frame from the entity by {@link GroguRenderer}. Carries the
 * sitting pose and what picks the expression texture (napping or force use → eyes closed).
 */
public class GroguRenderState extends LivingEntityRenderState {
	/**
	 * Set each frame by GroguRenderer. The pouch layer leaves it false.
	 */
	public boolean sitting;
	/**
	 * Either napping or forceAmount above 0.3 switches to the eyes-closed texture.
	 */
	public boolean napping;
	/** Force-brain type. */
	public int forceType;
	/** Force-brain amount; above 0.3 the eyes-closed texture is used. */
	public float forceAmount;
	/** True while Grogu is rendered in the pouch. */
	public boolean inPouch;
}
