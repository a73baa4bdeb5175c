// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.CompoundTag;

public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buf, value) -> {
		int v = value;
		for (; (v & ~0x7F) != 0; v >>>= 7) buf.writeByte((v & 0x7F) | 0x80);
		buf.writeByte(v);
	}, buf -> {
		int value = 0;
		// Decoding has no five-byte limit here; Minecraft rejects longer VarInts.
		for (int shift = 0; ; shift += 7) {
			byte b = buf.readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return value;
		}
	});
	StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
	// The stand-in sends no item components, so this codec is never used.
	StreamCodec<ByteBuf, CompoundTag> COMPOUND_TAG = StreamCodec.of((buf, tag) -> {
		throw new UnsupportedOperationException();
	}, buf -> {
		throw new UnsupportedOperationException();
	});
}
