// Stand-in for the shrunk androidx.activity.g: only its nested a, which carries the context that
// androidx.activity.e builds the image disk cache in.
package androidx.activity;

import android.content.Context;

public final class g {
    public static final class a {
        public final Context a;

        public a(Context context) {
            a = context;
        }
    }
}
