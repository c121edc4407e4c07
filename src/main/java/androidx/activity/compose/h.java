/*
 * Disposal handle whose kind field selects the cleanup: kind 0 treats the target as a g$d and
 * cancels each disposer in its list b, and any other kind casts the target to l0 and calls e on
 * it. The cast happens only inside dispose, so a kind that does not match the target's type fails
 * there with ClassCastException, not at construction.
 */
package androidx.activity.compose;

import androidx.compose.animation.core.l0;
import androidx.compose.runtime.K;

public final class h implements K {
    public final int a;
    public final Object b;

    public h(Object target, int kind) {
        a = kind;
        b = target;
    }

    @Override
    public final void dispose() {
        switch (a) {
            case 0:
                // Disposers are cancelled in the list's iteration order.
                for (androidx.activity.d disposer : ((g$d) b).b) {
                    disposer.cancel();
                }
                return;
            default:
                ((l0) b).e();
                return;
        }
    }
}
