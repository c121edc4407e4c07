/*
 * Five strings set once in the constructor and only read back afterwards. Nothing is checked, so
 * any of them may be null.
 */
package com.valmerix.datamodels;

/** The Google account a verified sign-in token belongs to, and the token. */
public class ShareInfo {

    private final String email;
    private final String name;
    private final String imageUrl;
    private final String userId;
    private final String token;

    /**
     * Arguments go email, name, image URL, user id, token. All are Strings, so swapping two still
     * compiles.
     */
    public ShareInfo(String email, String name, String imageUrl, String userId, String token) {
        this.email = email;
        this.name = name;
        this.imageUrl = imageUrl;
        this.userId = userId;
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
