// Stand-in for Compose runtime's Saver (shrunk name saveable.k); only a parameter type; compile-only.
package androidx.compose.runtime.saveable;

public interface k<Original, Saveable> {
}
