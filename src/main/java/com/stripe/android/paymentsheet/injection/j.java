/*
 * Groups an h component, an Application and an s.c configuration. The constructor takes
 * configuration last but stores it in field a.
 */
package com.stripe.android.paymentsheet.injection;

import android.app.Application;

public final class j {
    public final h c;
    public final com.stripe.android.paymentsheet.addresselement.s.c a;
    public final Application b;

    public j(h component, Application application, com.stripe.android.paymentsheet.addresselement.s.c configuration) {
        this.c = component;
        this.a = configuration;
        this.b = application;
    }
}
