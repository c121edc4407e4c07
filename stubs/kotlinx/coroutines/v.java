// Stand-in for kotlinx-coroutines' internal CompletedContinuation (shrunk name v): d is the
// idempotent-resume token.
package kotlinx.coroutines;

public final class v {
    public Object d;
}
