/*
 * Loads the mod through its entry points and prints its name and version from the returned
 * metadata. It then builds a server, level and player by hand and has the player use a Grogu spawn
 * egg on a block. After 100 server ticks it prints each Grogu found, with tameness, position and
 * health.
 */
import com.elvelio.grogu.GroguMod;
import com.elvelio.grogu.entity.Grogu;

import net.fabricmc.loader.Entrypoints;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

/** The start: plays the host's part, loads the mod, and spawns a Grogu beside a player with the egg. */
public class GroguExample {
	public static void main(String[] args) throws Exception {
		var mod = Entrypoints.launch();
		System.out.println("Loaded " + mod.get("name").getAsString() + " " + mod.get("version").getAsString());
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = new ServerLevel(server);
		ServerPlayer player = new ServerPlayer(level);
		player.snapTo(0.5, 64, 0.5, 0, 0);
		level.addFreshEntity(player);
		// The egg goes in slot 0 because the next call reads the main-hand stack from it, as the
		// test's hold helper also does.
		player.getInventory().setItem(0, new ItemStack(BuiltInRegistries.ITEM.getValue(GroguMod.id("grogu_spawn_egg"))));
		// Using the egg on the UP face of block (2, 63, 0) targets the block above, so he should
		// appear centred at 2.5 64 0.5, like the test's (4, 63, -2) case giving 4.5 64 -1.5.
		player.getItemInHand(InteractionHand.MAIN_HAND)
				.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockPos(2, 63, 0), Direction.UP));
		for (int tick = 0; tick < 100; tick++) server.tickServer();
		// The always-true filter keeps every Grogu the query returns.
		for (Grogu grogu : level.getEntitiesOfClass(Grogu.class, null, g -> true)) {
			System.out.printf("After %d ticks a %s Grogu stands at %.1f %.1f %.1f with %.0f / %.0f health%n", level.getGameTime(),
					grogu.isTame() ? "tame" : "wild", grogu.getX(), grogu.getY(), grogu.getZ(), grogu.getHealth(), grogu.getMaxHealth());
		}
	}
}
