// Stand-in for kotlinx-coroutines' internal ThreadContextKt (shrunk name v): c installs a
// coroutine's thread-context elements and a restores them; this build has none to install.
package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;

public final class v {
    public static Object c(CoroutineContext context, Object countOrElement) {
        return null;
    }

    public static void a(CoroutineContext context, Object oldState) {
    }
}
