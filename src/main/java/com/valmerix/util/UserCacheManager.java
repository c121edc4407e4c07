package com.valmerix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valmerix.datamodels.UserData;
import com.valmerix.datamodels.UserDetailsPojo;

/**
 * Keeps the signed-in user's token and data on the device, in the preferences whose
 * "prefs_user_data" string UserDataProvider serves.
 */
public class UserCacheManager {

    private static final String PREFS_NAME = "com.valmerix.grade6user_data";
    private static final String KEY_USER_DATA = "prefs_user_data";
    private static final String KEY_TOKEN = "prefs_user_token";

    private final SharedPreferences preferences;

    public UserCacheManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The saved token, or "" when nobody is signed in. */
    public String getToken() {
        return preferences.getString(KEY_TOKEN, "");
    }

    public void saveToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    /** Forgets the token and the user data: nobody is signed in. */
    public void clear() {
        preferences.edit().clear().apply();
    }

    /** The cached user data, or null when none is cached. */
    public UserData getUserData() {
        String json = preferences.getString(KEY_USER_DATA, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserData.class);
    }

    public void saveUserData(UserData userData) {
        preferences.edit().putString(KEY_USER_DATA, new Gson().toJson(userData)).apply();
    }

    /** Whether the cached user holds a paid plan; false when nobody is cached. */
    public boolean isPremiumUser() {
        UserData userData = getUserData();
        return userData != null && userData.isPremium();
    }

    /** The cache of the given context's app (SearchAllFragment's form of the constructor). */
    public static UserCacheManager getInstance(Context context) {
        return new UserCacheManager(context);
    }

    /** The cached user's details, or null when none is cached. */
    public UserDetailsPojo getUserDetails() {
        UserData userData = getUserData();
        return userData == null ? null : new UserDetailsPojo(userData.getName());
    }

    /** The cached user's name, or "" when none is cached. */
    public String getUserName() {
        UserData userData = getUserData();
        return userData == null ? "" : userData.getName();
    }
}
