package com.valmerix.asynctask;

import android.app.Activity;

import androidx.preference.PreferenceManager;

import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

/** Caches the user data that the token login answers, and keeps its eMoney figures in the default preferences; a refused token signs the user out. */
public class TokenLoginCallback extends ResponseResolver<UserData> {

    private final UserCacheManager cache;
    private final Activity activity;

    public TokenLoginCallback(TokenLoginTask task, Activity activity, String params, UserCacheManager cache) {
        super(activity, "TokenLogin", params);
        this.cache = cache;
        this.activity = activity;
    }

    @Override
    public void success(UserData userData) {
        if (userData != null) {
            keep(activity, cache, userData);
        }
    }

    /** Caches the signed-in user's data (of the token login or the OTP sign-in) and its eMoney figures. */
    public static void keep(Activity activity, UserCacheManager cache, UserData userData) {
        cache.saveUserData(userData);
        // The refer-and-earn sheet reads these.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("total_emoney", userData.getTotalEmoney())
                .putString("converted_earn_emoney", userData.getEarnEmoney()).apply();
    }

    /** A token the server refuses (not a failed call) signs the user out. */
    @Override
    public void onError(APIError error) {
        if (error.getStatusCode() != 0) {
            CommonUtil.logout(activity);
        }
    }
}
