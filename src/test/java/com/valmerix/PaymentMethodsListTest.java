/*
 * Checks how a payment-method list is read from a JSON response: the data entries are kept in
 * order, and the list is empty when data is absent or holds anything that is not a JSON object.
 */
package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.foundation.text.e0;
import com.stripe.android.model.PaymentMethodsList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// e0 (kind 0) parses a payment-method list response.
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsListTest {

    private static List<?> parse(String json) throws JSONException {
        // Builds e0 with 0, passes the parsed JSON to its b and casts the result to
        // PaymentMethodsList to read paymentMethods.
        return ((PaymentMethodsList) new e0(0).b(new JSONObject(json))).paymentMethods;
    }

    @Test
    public void parsesEachDataEntryInOrder() throws JSONException {
        List<?> methods = parse("{\"data\":[{\"id\":\"pm_1\"},{\"id\":\"pm_2\"}]}");

        assertEquals(2, methods.size());
        assertEquals("pm_1", ((JSONObject) methods.get(0)).getString("id"));
        assertEquals("pm_2", ((JSONObject) methods.get(1)).getString("id"));
    }

    @Test
    public void noDataOrAnEntryThatIsNoObjectGivesAnEmptyList() throws JSONException {
        assertTrue(parse("{}").isEmpty());
        // A single non-object entry empties the whole list; it is not just skipped.
        assertTrue(parse("{\"data\":[{\"id\":\"pm_1\"},5]}").isEmpty());
    }
}
