// Stand-in for Minecraft's Animal. There is no breeding.
package net.minecraft.world.entity.animal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
	protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

	public static AttributeSupplier.Builder createAnimalAttributes() { return new AttributeSupplier.Builder(); }

	public abstract boolean isFood(ItemStack stack);

	/**
	 * Always true here; Minecraft refuses while already in love.
	 */
	public boolean canFallInLove() { return true; }

	// Eats one of the stack and heals between the two amounts.
	protected void feed(Player player, InteractionHand hand, ItemStack stack, float minHeal, float maxHeal) {
		stack.consume(1, player);
		heal(minHeal + random.nextFloat() * (maxHeal - minHeal));
	}
}
