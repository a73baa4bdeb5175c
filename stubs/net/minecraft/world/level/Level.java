// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public abstract class Level {
	private final boolean clientSide;
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();

	protected Level(boolean clientSide) { this.clientSide = clientSide; }

	public boolean isClientSide() { return clientSide; }

	public Collection<Entity> getEntities() { return entities.values(); }

	public Entity getEntity(int id) { return entities.get(id); }

	public void addFreshEntity(Entity entity) { entities.put(entity.getId(), entity); }

	public void removeEntity(Entity entity) { entities.remove(entity.getId()); }

	public Player getPlayerByUUID(UUID uuid) {
		return getEntitiesOfClass(Player.class, null, player -> player.getUUID().equals(uuid)).stream().findFirst().orElse(null);
	}

	/**
	 * A null box matches everywhere here; Minecraft needs a box.
	 */
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.values().stream().filter(type::isInstance).map(type::cast)
				.filter(e -> box == null || box.contains(e.position())).filter(filter).toList();
	}

	/**
	 * Plays nothing in this stub, unlike Minecraft.
	 */
	public void playSound(Entity source, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) {}

	public void broadcastEntityEvent(Entity entity, byte event) {}
}
