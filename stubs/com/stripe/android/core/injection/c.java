// Stand-in for a Stripe provider of the I/O coroutine context (shrunk name c); compile-only.
package com.stripe.android.core.injection;

import dagger.internal.Provider;
import kotlin.coroutines.CoroutineContext;

public final class c implements Provider<CoroutineContext> {
    public c(androidx.compose.foundation.lazy.layout.w module, int kind) {
    }

    @Override
    public CoroutineContext get() {
        return kotlinx.coroutines.Dispatchers.getIO();
    }
}
