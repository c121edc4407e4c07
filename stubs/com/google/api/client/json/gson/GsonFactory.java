// Stand-in for the Google API client's GsonFactory (Google sign-in token verification, a service
// that can't be had here).
package com.google.api.client.json.gson;

public class GsonFactory {

    private static final GsonFactory INSTANCE = new GsonFactory();

    public static GsonFactory getDefaultInstance() {
        return INSTANCE;
    }
}
