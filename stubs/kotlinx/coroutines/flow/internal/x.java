// Stand-in for kotlinx-coroutines' internal StackFrameContinuation (shrunk name x): a
// continuation that runs under the given context and resumes the given completion.
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class x<T> implements Continuation<T> {
    private final Continuation<T> completion;
    private final CoroutineContext context;

    public x(Continuation<T> completion, CoroutineContext context) {
        this.completion = completion;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        completion.resumeWith(result);
    }
}
