// Stand-in for kotlinx-coroutines' internal CancellableContinuationImpl (shrunk name l): made
// from a resume mode and a delegate; g and f_3 update its state and decision, n() detaches it
// from its parent job (none here) and u installs a cancellation handler (never invoked here).
package kotlinx.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;

public class l<T> {
    public static final AtomicReferenceFieldUpdater<l, Object> g =
            AtomicReferenceFieldUpdater.newUpdater(l.class, Object.class, "state");
    public static final AtomicIntegerFieldUpdater<l> f_3 =
            AtomicIntegerFieldUpdater.newUpdater(l.class, "decision");

    private volatile Object state = b.a;
    private volatile int decision = 536870911;

    public l(int mode, Continuation<T> delegate) {
    }

    public void n() {
    }

    public void u(i handler) {
    }
}
