// Stand-in for ktor's ByteReadPacket (shrunk name core.k): a packet of bytes; compile-only.
package io.ktor.utils.io.core;

public final class k {
    private final byte[] bytes;

    public k(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] readBytes() {
        return bytes.clone();
    }

    public long m() {
        return bytes.length;
    }
}
