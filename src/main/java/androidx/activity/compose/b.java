/*
 * Adapts an ActivityResultCallback to a Compose state holder: each result goes to whatever
 * Function1 the state holds at the moment of delivery, so a lambda swapped into the state later is
 * the one that runs.
 */
package androidx.activity.compose;

import androidx.compose.runtime.m1;

import kotlin.jvm.functions.Function1;

public final class b implements androidx.activity.result.ActivityResultCallback {
    public final m1 a;

    public b(m1 callbackState) {
        a = callbackState;
    }

    @Override
    public final void onActivityResult(Object result) {
        ((Function1) a.getValue()).invoke(result);
    }
}
