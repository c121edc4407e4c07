package androidx.activity.compose;

import androidx.compose.runtime.m0;
import androidx.compose.runtime.m1;

import kotlin.C;

public final class l<I, O> extends androidx.activity.result.c<I> {
    public final a<I> a;
    public final m1<androidx.activity.result.contract.a<I, O>> b;

    public l(a holder, m0 contractState) {
        a = holder;
        this.b = contractState;
    }

    /**
     * Delegates to the launcher held by the holder at call time.
     */
    @Override
    public final void a(I input, androidx.core.app.c.a options) {
        androidx.activity.result.c<I> launcher = a.a;
        C launched;
        if (launcher != null) {
            launcher.a(input, options);
            launched = C.a;
        } else {
            launched = null;
        }
        // A launcher that is still null makes the call fail instead of dropping the input.
        if (launched == null) {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }

    /**
     * Unregistering by hand is refused; this always throws.
     */
    @Override
    @kotlin.d
    public final void b() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
