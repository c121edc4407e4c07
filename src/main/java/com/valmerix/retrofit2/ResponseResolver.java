/*
 * Turns Retrofit's callback pair into the success and onError hooks, with two flags fixed at
 * construction: hideLoader hides the shared LoadingDialog before anything else, and showError
 * toasts the message. Under RestClient's main-looper executor both callbacks run on the main
 * thread, so the hooks may touch views.
 */
package com.valmerix.retrofit2;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.valmerix.customViews.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles one API answer: a successful one goes to success(), any other answer or a failed call
 * to onError(). The tag and the request parameters name the request in the log.
 */
public abstract class ResponseResolver<T> implements Callback<T> {

    private final Activity activity;
    private final boolean hideLoader;
    private final boolean showError;
    private final String tag;
    private final String params;

    public ResponseResolver(FragmentActivity activity, boolean hideLoader, boolean showError, String tag, String params) {
        this((Activity) activity, hideLoader, showError, tag, params);
    }

    /**
     * This form neither hides the loader nor toasts, so a caller that showed LoadingDialog must
     * hide it in its hooks.
     */
    public ResponseResolver(Activity activity, String tag, String params) {
        this(activity, false, false, tag, params);
    }

    private ResponseResolver(Activity activity, boolean hideLoader, boolean showError, String tag, String params) {
        this.activity = activity;
        this.hideLoader = hideLoader;
        this.showError = showError;
        this.tag = tag;
        this.params = params;
    }

    public abstract void success(T t);

    public abstract void onError(APIError error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (hideLoader) {
            LoadingDialog.hide();
        }
        if (response.isSuccessful()) {
            // A 2xx answer without a body, such as 204, reaches success with null.
            success(response.body());
            return;
        }
        APIError error = null;
        try {
            // A missing error body (NullPointerException) or malformed JSON is caught as a
            // RuntimeException. In that case, or when the JSON has no message field, the status
            // line is used instead, for example 503 and its reason phrase.
            error = new Gson().fromJson(response.errorBody().charStream(), APIError.class);
        } catch (RuntimeException e) {
            Log.w(tag, e);
        }
        fail(error != null && error.getMessage() != null ? error : new APIError(response.code(), response.message()));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (hideLoader) {
            LoadingDialog.hide();
        }
        // Status 0 marks a call with no HTTP answer, such as a network error or a cancel; the
        // throwable's message may be null.
        fail(new APIError(0, t.getMessage()));
    }

    private void fail(APIError error) {
        Log.w(tag, params + ": " + error.getStatusCode() + " " + error.getMessage());
        if (showError && !activity.isFinishing()) {
            Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
        onError(error);
    }
}
