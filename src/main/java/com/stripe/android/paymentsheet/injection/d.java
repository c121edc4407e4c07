/*
 * Factory interface: method a takes an Application and yields an i.
 */
package com.stripe.android.paymentsheet.injection;

import android.app.Application;

public interface d {
    i a(Application application);
}
