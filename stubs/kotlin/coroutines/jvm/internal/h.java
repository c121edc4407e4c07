// Stand-in for the Kotlin stdlib's internal DebugProbesKt (shrunk name h): c is
// probeCoroutineSuspended, which does nothing without a debugger.
package kotlin.coroutines.jvm.internal;

import kotlin.coroutines.Continuation;

public final class h {
    public static void c(Continuation<?> frame) {
    }
}
