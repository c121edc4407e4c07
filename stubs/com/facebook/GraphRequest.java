// Stand-in for the Facebook SDK's GraphRequest: a request to the Graph API, never sent here; compile-only.
package com.facebook;

import org.json.JSONObject;

public class GraphRequest {
    public static final String j = "GraphRequest";

    /** The request factory (the SDK's companion, shrunk name c). */
    public static final class c {
        public static GraphRequest h(Object accessToken, String graphPath, JSONObject graphObject, Object callback) {
            return new GraphRequest();
        }
    }
}
