// Stand-in for the shrunk androidx.work.impl.P: only w, which makes a float state.
package androidx.work.impl;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

public final class P {
    public static ParcelableSnapshotMutableFloatState w(float value) {
        return new ParcelableSnapshotMutableFloatState(value);
    }
}
