// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
	GRAY, RED, AQUA, GOLD, GREEN, DARK_GRAY
}
