// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	static {
		FabricDefaultAttributeRegistry.register(EntityType.PLAYER, new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20));
	}

	private final Inventory inventory = new Inventory();
	private Component overlayMessage;
	public boolean spectator;

	protected Player(Level level) { super(EntityType.PLAYER, level); }

	public Inventory getInventory() { return inventory; }
	public boolean isSpectator() { return spectator; }
	public Component getOverlayMessage() { return overlayMessage; }
	public void sendOverlayMessage(Component message) { overlayMessage = message; }

	public ItemStack getItemInHand(InteractionHand hand) {
		return inventory.getItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.SLOT_OFFHAND);
	}

	/**
	 * Only mobs answer here; Minecraft also checks spectators and held items.
	 */
	public InteractionResult interactOn(Entity entity, InteractionHand hand) {
		return entity instanceof Mob mob ? mob.mobInteract(this, hand) : InteractionResult.PASS;
	}
}
