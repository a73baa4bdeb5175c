// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
	public final List<ServerLevel> levels = new ArrayList<>();
	private final PlayerList playerList = new PlayerList(this);

	public PlayerList getPlayerList() { return playerList; }

	public void tickServer() {
		levels.forEach(ServerLevel::tick);
		// Only the end event fires here; Fabric also fires a start event before the levels tick.
		ServerTickEvents.END_SERVER_TICK.fire(listener -> listener.onEndTick(this));
	}
}
