// Stand-in for the Truecaller SDK's shrunk holder of the disclaimer's parent (none here); compile-only.
package com.truecaller.android.sdk;

import java.lang.ref.WeakReference;

public class d {
    public static WeakReference<Object> a_4;
}
