// Stand-in for Minecraft's InteractionResult.
package net.minecraft.world;

public interface InteractionResult {
	Success SUCCESS = new Success(true);
	InteractionResult FAIL = new InteractionResult() {};
	InteractionResult PASS = new InteractionResult() {};

	record Success(boolean usesItem) implements InteractionResult {
		public Success withoutItem() { return new Success(false); }
	}
}
