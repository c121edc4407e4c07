/*
 * Starts a token-based login request from a background thread. It sends nothing when the network
 * is unavailable or the activity is gone. Otherwise it builds parameters from the cached user
 * credentials plus the API key and app version 520. It then enqueues the call with a
 * TokenLoginCallback that receives this task, the activity, the parameter string and the cache.
 */
package com.valmerix.asynctask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import androidx.compose.foundation.layout.CommonHelpers;

import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import java.lang.ref.WeakReference;

public final class TokenLoginTask extends AsyncTask<Void, Void, Void> {

    public final WeakReference<Activity> activityRef;
    /**
     * Also kept as a strong reference and used for the network check and the callback, so the
     * activity stays reachable as long as the task does.
     */
    public final Activity activity;

    public TokenLoginTask(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.activity = activity;
    }

    @Override
    public final Void doInBackground(Void... args) {
        if (!CommonUtil.Companion.isNetworkAvailable(this.activity)) {
            return null;
        }
        WeakReference<Activity> weakReference = activityRef;
        if (weakReference == null || weakReference.get() == null) {
            return null;
        }

        Context context = weakReference.get();
        UserCacheManager cache = new UserCacheManager(context);
        CommonParams.Builder builder = new CommonParams.Builder();
        CommonHelpers.addCredentials(cache, builder, "token", "apiKey", "API_KEY_PLACEHOLDER");
        CommonParams commonParams = androidx.compose.animation.core.VersionParams.build(520, builder, "AppVersion", builder);
        // enqueue runs the call asynchronously, so doInBackground returns before the response
        // arrives and onPostExecute does not wait for it.
        RestClient.getApiService().tokenLogin(commonParams.getMap()).enqueue(new TokenLoginCallback(this, this.activity, commonParams.toString(), cache));
        return null;
    }
}
