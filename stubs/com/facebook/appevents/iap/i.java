// Stand-in for a Facebook SDK in-app-purchase logger (shrunk name i); compile-only.
package com.facebook.appevents.iap;

import java.util.ArrayList;
import java.util.List;

public final class i {
    public final List<Object> r_2 = new ArrayList<>();

    public void d(ArrayList<Object> items, Runnable then) {
        then.run();
    }
}
