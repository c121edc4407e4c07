// Stand-in for Compose runtime's ParcelableSnapshotMutableFloatState: a float held as state.
package androidx.compose.runtime;

public final class ParcelableSnapshotMutableFloatState {
    public ParcelableSnapshotMutableFloatState(float value) {
    }
}
