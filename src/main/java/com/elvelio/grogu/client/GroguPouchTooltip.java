/*
 * Adds pouch status lines to item tooltips: non-pouch stacks are left untouched, an empty pouch
 * gets one line, and a filled one gets health, a live-state line and a release hint in that order.
 */
package com.elvelio.grogu.client;

import com.elvelio.grogu.ModComponents;
import com.elvelio.grogu.ModItems;
import com.elvelio.grogu.pouch.GroguPouch;
import com.elvelio.grogu.pouch.PouchState;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Appends Grogu-status lines to the tooltip of a Grogu Pouch: his stored health, his current state
 * while the pouch is worn, and a release hint.
 */
final class GroguPouchTooltip {

	private GroguPouchTooltip() {}

	static void append(ItemStack stack, List<Component> lines) {
		if (!stack.is(ModItems.GROGU_POUCH)) return;

		CompoundTag data = stack.get(ModComponents.GROGU);
		if (data == null) {
			lines.add(Component.translatable("tooltip.grogu.grogu_pouch.empty").withStyle(ChatFormatting.GRAY));
			return;
		}

		// Both numbers are rounded to whole values, so stored health of 7.6 shows as 8.
		lines.add(Component.translatable("tooltip.grogu.grogu_pouch.health",
				Math.round(GroguPouch.health(data)), Math.round(GroguPouch.GROGU_MAX_HEALTH))
				.withStyle(ChatFormatting.RED));

		// The live-state lines only apply to the pouch the player is actually wearing.
		PouchState state = null;
		LocalPlayer player = Minecraft.getInstance().player;
		// Without a local player the state stays null and the inactive line is shown.
		if (player != null) state = player.getAttached(GroguPouch.STATE);
		// Compares by identity, so a copy of the worn stack or a second pouch in the inventory
		// shows as inactive.
		if (state != null && GroguPouch.findWorn(player) == stack) {
			// Napping takes precedence over the heal cooldown; the heal-ready line shows only when
			// neither applies.
			if (state.napping()) {
				lines.add(Component.translatable("tooltip.grogu.grogu_pouch.napping").withStyle(ChatFormatting.AQUA));
			} else if (state.healCooldownSeconds() > 0) {
				lines.add(Component.translatable("tooltip.grogu.grogu_pouch.heal_cooldown",
						state.healCooldownSeconds()).withStyle(ChatFormatting.GOLD));
			} else {
				lines.add(Component.translatable("tooltip.grogu.grogu_pouch.heal_ready").withStyle(ChatFormatting.GREEN));
			}
		} else {
			lines.add(Component.translatable("tooltip.grogu.grogu_pouch.inactive").withStyle(ChatFormatting.DARK_GRAY));
		}

		lines.add(Component.translatable("tooltip.grogu.grogu_pouch.release").withStyle(ChatFormatting.GRAY));
	}
}
