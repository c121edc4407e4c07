/*
 * Bridges a Play services Task to a Kotlin coroutine. When the task completes, the stored
 * continuation is resumed with the result, resumed with a failure wrapping the exception, or
 * cancelled if the task was cancelled.
 */
package com.valmerix.asynctask;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class TaskContinuationListener implements OnCompleteListener {

    public Object continuation;

    public TaskContinuationListener(Object continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onComplete(Task task) {

        Exception exc = task.getException();
        // continuation must hold a CancellableContinuation before the task completes; the
        // no-argument constructor leaves it null.
        CancellableContinuation continuation = (CancellableContinuation) this.continuation;
        if (exc == null)
        {
            // Cancellation is checked only when the task reported no exception.
            if (task.isCanceled()) {
                continuation.cancel(null);
            } else {
                continuation.resumeWith(task.getResult());
            }
        }
        else
        {
            // createFailure wraps the exception so that resumeWith rethrows it at the suspension
            // point.
            continuation.resumeWith(ResultKt.createFailure(exc));
        }
    }

    public TaskContinuationListener() {}
}
