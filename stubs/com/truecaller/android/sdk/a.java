// Stand-in for the Truecaller SDK's shrunk id holder: the disclaimer container's view id; compile-only.
package com.truecaller.android.sdk;

public class a {
    public static int textDisclaimerContainer = android.view.View.NO_ID;
}
