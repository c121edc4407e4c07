/*
 * Looks up the UserManager system service by class and returns it typed only as Object.
 */
package androidx.browser.trusted;

import android.content.Context;
import android.os.UserManager;

public final class a {
    public static Object a(Context context) {
        return context.getSystemService(UserManager.class);
    }
}
