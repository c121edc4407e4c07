/*
 * Wraps an owner object and a numeric id in a Function0, so a value can be produced lazily on each
 * invoke.
 */
package com.stripe.android.paymentsheet.injection;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import kotlin.jvm.functions.Function0;

public final class A implements Function0 {
    public final int a;
    public final Object b;

    public A(Object owner, int id) {
        this.a = id;
        this.b = owner;
    }

    // The id chosen at construction decides how the owner is read.
    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // With id 0, the owner must be a javax.inject.Provider whose get yields
                // PaymentConfiguration; otherwise the cast throws ClassCastException.
                return ((PaymentConfiguration) ((javax.inject.Provider) this.b).get()).a;
            default:
                // Every id other than 0 casts the owner to ChallengeActivity and calls U on its k
                // value.
                return ((ChallengeActivity) this.b).k.getValue().U();
        }
    }
}
