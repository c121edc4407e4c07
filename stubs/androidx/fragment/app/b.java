// Stand-in for the Facebook SDK's login-button settings update (under a shrunk AndroidX name);
// compile-only.
package androidx.fragment.app;

import com.facebook.FacebookButtonBase;

public final class b implements Runnable {
    public b(int kind, FacebookButtonBase button, Object settings) {
    }

    @Override
    public void run() {
    }
}
