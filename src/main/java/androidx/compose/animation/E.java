/*
 * Holds an enter transition, an exit transition, a float snapshot state created through P.w from
 * the chosen initial value, and a q0 spec built from true and l.h for each instance.
 */
package androidx.compose.animation;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

public final class E {
    public final c0 a;
    public final e0 b;
    public final ParcelableSnapshotMutableFloatState c;
    public final p0 d;

    public E(c0 enter, e0 exit, float initialValue, int flags) {
        q0 spec = new q0(true, l.h);
        // Bit 4 of flags selects the default initial value of 0.
        float value = (flags & 4) != 0 ? 0.0F : initialValue;
        this.a = enter;
        this.b = exit;
        c = androidx.work.impl.P.w(value);
        d = spec;
    }
}
