package com.valmerix.home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.datamodels.UserData;
import com.valmerix.util.UserCacheManager;

/**
 * The signed-in user's state that the home screen and the Learn tab read: the default preferences,
 * the analytics, the enrolled category (stored by the Learn tab as "catId"/"catName") and the
 * cached user data. The first commit reaches it as userCache(), getUserPrefs() and similar names.
 */
public class UserSession {

    private final Context context;
    private final SharedPreferences defaultPreferences;
    private final FirebaseAnalytics firebaseAnalytics;

    public UserSession(Context context) {
        this.context = context.getApplicationContext();
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
    }

    public SharedPreferences getDefaultPreferences() {
        return defaultPreferences;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public String getCatIdEnrolled() {
        return defaultPreferences.getString("catId", "");
    }

    public String getCatNameEnrolled() {
        return defaultPreferences.getString("catName", "");
    }

    /** How many courses the enrolled category's plan includes. */
    public int getIncludedCourseSize() {
        return defaultPreferences.getInt("includedCourseSize", 0);
    }

    public UserData getUserData() {
        return new UserCacheManager(context).getUserData();
    }
}
