// Stand-in for a Stripe text field (shrunk name uicore.elements.H): s() takes its raw text;
// compile-only.
package com.stripe.android.uicore.elements;

public class H {
    private String text;

    public void s(String value) {
        this.text = value;
    }
}
