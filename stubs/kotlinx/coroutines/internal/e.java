// Stand-in for kotlinx-coroutines' internal DispatchedContinuation (shrunk name e): h updates its
// slot of a reusable cancellable continuation.
package kotlinx.coroutines.internal;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class e {
    public static final AtomicReferenceFieldUpdater<e, Object> h =
            AtomicReferenceFieldUpdater.newUpdater(e.class, Object.class, "reusable");

    private volatile Object reusable;
}
