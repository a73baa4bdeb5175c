// Stand-in for Minecraft's SpawnEggItem.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
	private final EntityType<?> type;

	public SpawnEggItem(Properties properties) {
		super(properties);
		type = properties.spawnEgg;
	}

	/**
	 * Ignores spawners and stored entity data, unlike Minecraft's egg.
	 */
	public InteractionResult useOn(UseOnContext context) {
		if (context.getLevel() instanceof ServerLevel level) {
			Entity entity = type.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
			BlockPos at = context.getClickedPos().relative(context.getClickedFace());
			entity.snapTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, 0f, 0f);
			level.addFreshEntity(entity);
			context.getItemInHand().consume(1, context.getPlayer());
		}
		return InteractionResult.SUCCESS;
	}
}
