/*
 * Launcher given to composables that forwards launch to the real launcher stored in field a of its
 * holder, and reads its contract from a snapshot state. launch throws IllegalStateException while
 * that field is still null, so it may only be called after the holder's launcher has been set.
 * unregister always throws UnsupportedOperationException.
 */
package androidx.activity.compose;

import androidx.compose.runtime.m0;
import androidx.compose.runtime.m1;

import kotlin.Unit;

public final class l<I, O> extends androidx.activity.result.ActivityResultLauncher<I> {
    public final a<I> a;
    public final m1<androidx.activity.result.contract.ActivityResultContract<I, O>> b;

    public l(a holder, m0 contractState) {
        a = holder;
        this.b = contractState;
    }

    @Override
    public final void launch(I input, androidx.core.app.ActivityOptionsCompat options) {
        // Read once so the null check and the launch use the same reference even if the holder's
        // field changes meanwhile.
        androidx.activity.result.ActivityResultLauncher<I> launcher = a.a;
        Unit launched;
        if (launcher != null) {
            launcher.launch(input, options);
            launched = Unit.INSTANCE;
        } else {
            launched = null;
        }
        // launched is null only when the holder had no launcher, which is the one path that
        // throws; the options argument is passed through unchanged otherwise.
        if (launched == null) {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }

    @Override
    @Deprecated
    public final void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }

    @Override
    public final androidx.activity.result.contract.ActivityResultContract<I, ?> getContract() {
        // Returns the contract current in the state at call time, so it follows later updates to
        // that state.
        return b.getValue();
    }
}
