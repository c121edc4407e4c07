// Stand-in for kotlinx-coroutines' internal symbols holder (shrunk name f): b marks a claimed
// reusable continuation.
package kotlinx.coroutines.internal;

public final class f {
    public static final Object b = new Object();
}
