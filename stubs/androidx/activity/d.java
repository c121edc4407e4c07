// Stand-in for androidx.activity's package-private Cancellable (shrunk name d).
package androidx.activity;

public interface d {
    void cancel();
}
