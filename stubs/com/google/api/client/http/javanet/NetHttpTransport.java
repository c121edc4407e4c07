// Stand-in for the Google API client's NetHttpTransport (Google sign-in token verification, a
// service that can't be had here); the plain verifier makes no HTTP request.
package com.google.api.client.http.javanet;

public class NetHttpTransport {
}
