// Stand-in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record UseOnContext(Player player, InteractionHand hand, BlockPos pos, Direction face) {
	/**
	 * Needs a player here; Minecraft stores the level itself.
	 */
	public Level getLevel() { return player.level(); }
	public Player getPlayer() { return player; }
	public ItemStack getItemInHand() { return player.getItemInHand(hand); }
	public BlockPos getClickedPos() { return pos; }
	public Direction getClickedFace() { return face; }
}
