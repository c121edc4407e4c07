// Stand-in for a Stripe form element (shrunk name uicore.elements.q0): its controller c;
// compile-only.
package com.stripe.android.uicore.elements;

public class q0 {
    public p0 c;
}
