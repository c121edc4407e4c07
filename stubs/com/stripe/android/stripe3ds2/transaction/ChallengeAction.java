// Stand-in for Stripe 3DS2's ChallengeAction (a user's answer to a challenge); compile-only.
package com.stripe.android.stripe3ds2.transaction;

public class ChallengeAction {
}
