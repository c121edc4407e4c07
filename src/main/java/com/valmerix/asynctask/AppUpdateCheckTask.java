/*
 * Checks in the background whether a newer app build exists and records the outcome in default
 * shared preferences for the home screen to read. doInBackground builds the request from the API
 * key, the built-in version code 520 and a vendor id, then calls the update endpoint
 * synchronously. A reply with a higher version code stores the flag, the version, the serialized
 * reply and the force flag; any other reply clears them. onPostExecute then asks HomeActivity to
 * show its prompt. The activity is held weakly, so a closed screen skips the network call.
 */
package com.valmerix.asynctask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.preference.PreferenceManager;

import com.valmerix.datamodels.AppVersionResponse;
import com.valmerix.home.HomeActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public final class AppUpdateCheckTask extends AsyncTask<Void, Void, Void> {

    public final WeakReference<Activity> activityRef;

    public AppUpdateCheckTask(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public final Void doInBackground(Void... args) {
        CommonParams.Builder builder = androidx.activity.result.RequestParams.start("apiKey", "API_KEY_PLACEHOLDER");
        builder.add(520, "AppVersion");
        builder.add("76", "VendorId");
        CommonParams commonParams = new CommonParams(builder);
        try {
            WeakReference<Activity> weakReference = activityRef;
            // The activity's context is needed for the network check and the preferences, so the
            // check stops here once the activity has been collected.
            if (weakReference.get() == null) {
                return null;
            }
            if (CommonUtil.Companion.isNetworkAvailable(weakReference.get())) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(weakReference.get());
                Response<AppVersionResponse> response = RestClient.getApiService().checkAppUpdates(commonParams.getMap()).execute();
                SharedPreferences.Editor edit = preferences.edit();
                if (response.isSuccessful() && response.body() != null) {
                    // The time of the last successful check is written through its own editor and
                    // applied at once, apart from the flag edits below.
                    preferences.edit().putLong("update_app_check_hit", System.currentTimeMillis()).apply();
                    AppVersionResponse appVersionResponse = response.body();
                    // Example: a reply with version code 530 is above the built-in 520 and marks
                    // an update; 520 or lower clears the stored flags.
                    if (appVersionResponse.getVersionCode() > 520) {
                        edit.putBoolean("update_found", true);
                        edit.putInt("update_version", appVersionResponse.getVersionCode());
                        edit.putString("forceUpdateResponse", new Gson().toJson(appVersionResponse));
                        edit.putBoolean("force_update", appVersionResponse.isForceUpdate());
                    } else {
                        edit.putBoolean("update_found", false);
                        edit.remove("forceUpdateResponse");
                        edit.remove("force_update");
                    }
                    edit.apply();
                } else {
                    // A failed call or empty body also clears the flags; commit writes
                    // synchronously, which is acceptable because this runs off the main thread.
                    edit.putBoolean("update_found", false);
                    edit.remove("forceUpdateResponse");
                    edit.remove("force_update");
                    edit.commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Home, unless it has closed meanwhile, offers an update from the flags this check has just written.
    @Override
    protected void onPostExecute(Void result) {
        Activity activity = activityRef.get();
        if (activity instanceof HomeActivity && !activity.isFinishing()) ((HomeActivity) activity).showUpdatePrompt();
    }
}
