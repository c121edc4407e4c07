package com.valmerix.asynctask;

import android.app.Activity;

import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.UserCacheManager;

/** Caches the user data that the token login answers; a refused token leaves the cache as it was. */
public class TokenLoginCallback extends ResponseResolver<UserData> {

    private final UserCacheManager cache;

    public TokenLoginCallback(TokenLoginTask task, Activity activity, String params, UserCacheManager cache) {
        super(activity, "TokenLogin", params);
        this.cache = cache;
    }

    @Override
    public void success(UserData userData) {
        if (userData != null) {
            cache.saveUserData(userData);
        }
    }

    @Override
    public void onError(APIError error) {
    }
}
