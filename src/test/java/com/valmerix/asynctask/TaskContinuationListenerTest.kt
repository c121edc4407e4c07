/*
 * Checks that TaskContinuationListener carries a Play services Task's outcome into a suspended
 * coroutine. A result resumes the coroutine with the value, a failure rethrows the task's own
 * exception, and a cancelled task cancels the coroutine.
 */
package com.valmerix.asynctask

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import android.os.Looper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class TaskContinuationListenerTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> await(task: Task<T>): T = runBlocking {
        suspendCancellableCoroutine { continuation ->
            task.addOnCompleteListener(Executor { it.run() }, TaskContinuationListener(continuation) as OnCompleteListener<T>)
        }
    }

    @Test
    fun resumesWithTheResultOrTheFailureAndCancelsWithTheTask() {
        assertEquals("done", await(TaskCompletionSource<String>().apply { setResult("done") }.task))
        val failed = TaskCompletionSource<String>().apply { setException(IllegalStateException("no")) }.task
        assertEquals("no", assertThrows(IllegalStateException::class.java) { await(failed) }.message)
        val cancellation = CancellationTokenSource()
        // The task is tied to the token source, so cancelling the source cancels the task; the
        // main looper is idled so any work posted there runs before awaiting.
        val cancelled = TaskCompletionSource<String>(cancellation.token).task
        cancellation.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        // The cancellation surfaces as the coroutine CancellationException thrown out of
        // runBlocking.
        assertThrows(CancellationException::class.java) { await(cancelled) }
    }
}
