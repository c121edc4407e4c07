// Stand-in for Compose runtime's State (shrunk name m1): a value holder read through getValue.
package androidx.compose.runtime;

public interface m1<T> {
    T getValue();
}
