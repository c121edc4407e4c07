// Stand-in for Stripe's ModelJsonParser (shrunk name parsers.a): b() parses a JSON object into a
// model.
package com.stripe.android.core.model.parsers;

import com.stripe.android.core.model.StripeModel;
import org.json.JSONObject;

public interface a {
    StripeModel b(JSONObject json);
}
