// Stand-in for the shrunk coil.util.f: only d, the app's cache directory (created if missing).
package coil.util;

import android.content.Context;
import java.io.File;

public final class f {
    public static File d(Context context) {
        File dir = context.getCacheDir();
        dir.mkdirs();
        return dir;
    }
}
