package androidx.privacysandbox.ads.adservices.java.internal;

/** A string-building helper. */
public final class BuilderHelpers {

    private BuilderHelpers() {
    }

    /** Appends the float and the char and returns the whole text. */
    public static String appendFloat(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Adds the cached user token under tokenKey and the API key under apiKeyKey. */
    public static void addCredentials(com.valmerix.util.UserCacheManager cache, com.valmerix.retrofit2.CommonParams.Builder builder,
                         String tokenKey, String apiKeyKey, String apiKey) {
        androidx.compose.foundation.layout.CommonHelpers.addCredentials(cache, builder, tokenKey, apiKeyKey, apiKey);
    }
}
