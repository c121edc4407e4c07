// Stand-in for a shrunk androidx.core.view.Y: made from an array, which it keeps; compile-only.
package androidx.core.view;

public final class Y {
    private final Object[] values;

    public Y(Object[] values) {
        this.values = values;
    }
}
