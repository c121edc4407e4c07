// Stand-in for ktor's byte packet builder (shrunk name core.j): collects bytes; compile-only.
package io.ktor.utils.io.core;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;

public class j implements Closeable {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void M(byte value) {
        out.write(value);
    }

    public void t(k packet) {
        out.writeBytes(packet.readBytes());
    }

    public k H() {
        return new k(out.toByteArray());
    }

    @Override
    public void close() {
    }
}
