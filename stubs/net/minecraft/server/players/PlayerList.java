// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final MinecraftServer server;

	public PlayerList(MinecraftServer server) { this.server = server; }

	public List<ServerPlayer> getPlayers() {
		// The list is collected from level entities on each call; Minecraft keeps its own player
		// list.
		return server.levels.stream().flatMap(level -> level.getEntities().stream())
				.filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
	}
}
