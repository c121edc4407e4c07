// Stand-in for kotlinx-coroutines' internal Active state marker (shrunk name b).
package kotlinx.coroutines;

public final class b {
    public static final Object a = new Object();
}
