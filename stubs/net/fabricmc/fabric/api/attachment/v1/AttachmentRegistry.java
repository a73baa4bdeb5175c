// Stand-in for Fabric API's AttachmentRegistry.
package net.fabricmc.fabric.api.attachment.v1;

import io.netty.buffer.ByteBuf;
import java.util.function.Consumer;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
	public static <A> AttachmentType<A> create(Identifier id) { return new AttachmentType<>(id); }

	public static <A> AttachmentType<A> create(Identifier id, Consumer<Builder<A>> init) {
		AttachmentType<A> type = create(id);
		init.accept(new Builder<>(type));
		return type;
	}

	public record Builder<A>(AttachmentType<A> type) {
		/**
		 * Ignores the predicate, which Fabric uses to pick the players that receive syncs.
		 */
		public Builder<A> syncWith(StreamCodec<? super ByteBuf, A> codec, AttachmentSyncPredicate predicate) {
			type.syncCodec = codec;
			return this;
		}
	}
}
