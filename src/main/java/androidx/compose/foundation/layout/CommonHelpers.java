package androidx.compose.foundation.layout;

import com.valmerix.retrofit2.CommonParams;
import com.valmerix.util.UserCacheManager;

/** Adds the user's credentials to request parameters. */
public final class CommonHelpers {

    private CommonHelpers() {
    }

    /** Adds the cached user token under tokenKey and the API key under apiKeyKey. */
    public static void addCredentials(UserCacheManager cache, CommonParams.Builder builder, String tokenKey, String apiKeyKey, String apiKey) {
        builder.add(cache.getToken(), tokenKey);
        builder.add(apiKey, apiKeyKey);
    }

    /** The Learn tab's default preferences, opened for editing. */
    public static android.content.SharedPreferences.Editor learnPrefsEditor(com.valmerix.fragment.LearnFragmentNew fragment) {
        return fragment.getUserPrefs().getDefaultPreferences().edit();
    }

    /** The count between a prefix and a suffix, e.g. "& 3 videos ". */
    public static String countText(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }
}
