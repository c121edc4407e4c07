// Stand-in for the shrunk androidx.activity.compose.g$d (a top-level class under that binary
// name): holds the cancellables that androidx.activity.compose.h cancels on dispose.
package androidx.activity.compose;

public final class g$d {
    public Iterable<androidx.activity.d> b;
}
