// Stand-in for Fabric API's AttachmentType.
package net.fabricmc.fabric.api.attachment.v1;

import io.netty.buffer.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

public final class AttachmentType<A> {
	public final Identifier id;
	StreamCodec<? super ByteBuf, A> syncCodec;

	AttachmentType(Identifier id) { this.id = id; }

	/**
	 * Copies into the local client's same-id entity, not through Fabric's network packets.
	 */
	public void sync(Entity from, A value) {
		var client = Minecraft.getInstance().level;
		Entity to = client == null ? null : client.getEntity(from.getId());
		if (syncCodec == null || from.level().isClientSide() || to == null) return;
		if (value == null) {
			to.removeAttached(this);
			return;
		}
		ByteBuf buf = Unpooled.buffer();
		syncCodec.encode(buf, value);
		to.setAttached(this, syncCodec.decode(buf));
	}
}
