// Stand-in for Stripe 3DS2's ChallengeActivity: its lazy view model k only; compile-only.
package com.stripe.android.stripe3ds2.views;

public class ChallengeActivity {
    public final kotlin.Lazy<h> k = kotlin.LazyKt.lazy(h::new);
}
