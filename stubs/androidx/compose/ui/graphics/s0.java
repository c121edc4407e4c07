// Stand-in for a shrunk Compose name (graphics.s0) used by e0's URL parser as the byte sink of
// ktor's percent-encoder: each byte is appended to the builder as %XX; compile-only.
package androidx.compose.ui.graphics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class s0 implements Function1<Byte, Unit> {
    private final StringBuilder out;

    public s0(StringBuilder out, int flags) {
        this.out = out;
    }

    @Override
    public Unit invoke(Byte value) {
        out.append('%').append(String.format("%02X", value & 0xff));
        return Unit.INSTANCE;
    }
}
