/*
 * Holds four values of a pouched Grogu's Force state and defines how they are written to and read
 * from a network byte buffer.
 */
package com.elvelio.grogu.pouch;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/** Synced to clients so they can show the carried Grogu's Force state. */
public record PouchState(int forceTicks, int forceType, boolean napping, int healCooldownSeconds) {
    /**
     * Fields go on the wire in declaration order, three as variable-length ints and napping as a
     * boolean, so reordering these pairs changes the format that server and client must share.
     */
    public static final StreamCodec<ByteBuf, PouchState> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, PouchState::forceTicks,
            ByteBufCodecs.VAR_INT, PouchState::forceType,
            ByteBufCodecs.BOOL, PouchState::napping,
            ByteBufCodecs.VAR_INT, PouchState::healCooldownSeconds,
            PouchState::new);
}
