// Stand-in for Stripe's payment-method JSON parser (shrunk name parsers.n): a() gives one list
// item; this build has no PaymentMethod model, so the item is the JSON object itself.
package com.stripe.android.model.parsers;

import org.json.JSONObject;

public final class n {
    public static JSONObject a(JSONObject json) {
        return json;
    }
}
