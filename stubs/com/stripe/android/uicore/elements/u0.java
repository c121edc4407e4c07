// Stand-in for a Stripe text-field config (shrunk name uicore.elements.u0): c() only; compile-only.
package com.stripe.android.uicore.elements;

public class u0 {
    public String c() {
        return "";
    }
}
