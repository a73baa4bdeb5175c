// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.CompoundTag;

public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>() {
		public Integer decode(ByteBuf buf) {
			int value = 0;
			for (int shift = 0; ; shift += 7) {
				byte b = buf.readByte();
				value |= (b & 0x7F) << shift;
				if ((b & 0x80) == 0) return value;
			}
		}

		public void encode(ByteBuf buf, Integer value) {
			int v = value;
			for (; (v & ~0x7F) != 0; v >>>= 7) buf.writeByte((v & 0x7F) | 0x80);
			buf.writeByte(v);
		}
	};

	StreamCodec<ByteBuf, Boolean> BOOL = new StreamCodec<>() {
		public Boolean decode(ByteBuf buf) { return buf.readBoolean(); }

		public void encode(ByteBuf buf, Boolean value) { buf.writeBoolean(value); }
	};

	StreamCodec<ByteBuf, CompoundTag> COMPOUND_TAG = new StreamCodec<>() {
		public CompoundTag decode(ByteBuf buf) {
			throw new UnsupportedOperationException("the stand-in sends no item components");
		}

		public void encode(ByteBuf buf, CompoundTag value) {
			throw new UnsupportedOperationException("the stand-in sends no item components");
		}
	};
}
