// Stand-in for Compose runtime's MutableState (shrunk name m0), used only as a State here.
package androidx.compose.runtime;

public interface m0<T> extends m1<T> {
}
