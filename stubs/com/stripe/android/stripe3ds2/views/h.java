// Stand-in for a Stripe 3DS2 challenge view model (shrunk name views.h): U(), V() and Q(); compile-only.
package com.stripe.android.stripe3ds2.views;

public class h {
    public Object U() {
        return null;
    }

    public final VM vm = new VM();

    /** The challenge view model. */
    public VM V() {
        return vm;
    }

    /** The user's answer to the challenge. */
    public com.stripe.android.stripe3ds2.transaction.ChallengeAction Q() {
        return new com.stripe.android.stripe3ds2.transaction.ChallengeAction();
    }

    public static class VM {
        public final androidx.lifecycle.MutableLiveData<com.stripe.android.stripe3ds2.transaction.ChallengeAction> g_3 =
                new androidx.lifecycle.MutableLiveData<>();
    }
}
