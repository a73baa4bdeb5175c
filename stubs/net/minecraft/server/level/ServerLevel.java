// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public final List<ParticleOptions> particles = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	public final List<Byte> entityEvents = new ArrayList<>();
	private long gameTime;

	public ServerLevel(MinecraftServer server) {
		super(false);
		server.levels.add(this);
	}

	public long getGameTime() { return gameTime; }

	public void tick() {
		gameTime++;
		List.copyOf(getEntities()).forEach(Entity::tick);
	}

	public void addFreshEntity(Entity entity) {
		super.addFreshEntity(entity);
		ServerEntityEvents.ENTITY_LOAD.fire(listener -> listener.onLoad(entity, this));
	}

	public void sendParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Only the type is recorded; position, count and speed are dropped, and nothing reaches
		// clients.
		particles.add(type);
	}

	public void playSound(Entity source, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) {
		// Only the sound is recorded; nothing is played or sent.
		sounds.add(sound);
	}

	public void broadcastEntityEvent(Entity entity, byte event) { entityEvents.add(event); }

	public DamageSources damageSources() { return new DamageSources(); }
}
