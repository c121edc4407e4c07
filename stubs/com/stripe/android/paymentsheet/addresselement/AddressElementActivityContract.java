// Stand-in for Stripe's AddressElementActivityContract and its Args (types only); compile-only.
package com.stripe.android.paymentsheet.addresselement;

public class AddressElementActivityContract {
    public static class Args {
    }
}
