// Stand-in for the Google API client's GoogleIdToken (Google sign-in token verification, a service
// that can't be had here): a verified token and its claims.
package com.google.api.client.googleapis.auth.oauth2;

import java.util.Map;

public class GoogleIdToken {

    private final Payload payload;

    GoogleIdToken(Payload payload) {
        this.payload = payload;
    }

    public Payload getPayload() {
        return payload;
    }

    /** The token's claims: "sub" (the account id), "email", "name", "picture", "aud". */
    public static class Payload {

        private final Map<String, Object> claims;

        Payload(Map<String, Object> claims) {
            this.claims = claims;
        }

        public Object get(Object name) {
            return claims.get(name);
        }

        public String getSubject() {
            return (String) claims.get("sub");
        }

        public String getEmail() {
            return (String) claims.get("email");
        }
    }
}
