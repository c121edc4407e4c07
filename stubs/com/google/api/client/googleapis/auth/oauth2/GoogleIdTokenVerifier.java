// Stand-in for the Google API client's GoogleIdTokenVerifier (Google sign-in token verification, a
// service that can't be had here). Plain: a token here is its claims as unsigned JSON; one that
// names an account ("sub") and one of the audiences verifies, any other is refused (null).
package com.google.api.client.googleapis.auth.oauth2;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class GoogleIdTokenVerifier {

    private final Collection<String> audience;

    GoogleIdTokenVerifier(Collection<String> audience) {
        this.audience = audience;
    }

    public GoogleIdToken verify(String idToken) throws GeneralSecurityException, IOException {
        Map<String, Object> claims;
        try {
            claims = new Gson().fromJson(idToken, new TypeToken<Map<String, Object>>() { }.getType());
        } catch (JsonParseException e) {
            return null;
        }
        if (claims == null || !(claims.get("sub") instanceof String) || !audience.contains(claims.get("aud"))) {
            return null;
        }
        return new GoogleIdToken(new GoogleIdToken.Payload(claims));
    }

    public static class Builder {

        private Collection<String> audience = Collections.emptyList();

        public Builder(NetHttpTransport transport, GsonFactory jsonFactory) {
        }

        public Builder setAudience(Collection<String> audience) {
            this.audience = audience;
            return this;
        }

        public GoogleIdTokenVerifier build() {
            return new GoogleIdTokenVerifier(audience);
        }
    }
}
