// Stand-in for a Stripe 3DS2 challenge view model (shrunk name views.h): U() only; compile-only.
package com.stripe.android.stripe3ds2.views;

public class h {
    public Object U() {
        return null;
    }
}
