// Stand-in for the shrunk androidx.activity.compose.a: the holder of the launcher that
// androidx.activity.compose.l delegates to.
package androidx.activity.compose;

import androidx.activity.result.ActivityResultLauncher;

public final class a<I> {
    public ActivityResultLauncher<I> a;
}
