// Stand-in for Stripe Link's LinkConfiguration (a type here); compile-only.
package com.stripe.android.link;

public class LinkConfiguration {
}
