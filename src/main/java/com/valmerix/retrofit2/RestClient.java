/*
 * Keeps one ApiService in static fields and rebuilds it once ApiConstants.baseUrl differs from the
 * URL it was built with. synchronized stops two threads from building at the same time.
 */
package com.valmerix.retrofit2;

import android.os.Handler;
import android.os.Looper;

import com.android.wonderslate.appinapp.data.remote.ApiConstants;

import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Gives the API service for the backend at ApiConstants.baseUrl (built again when it changes). */
public final class RestClient {

    private static ApiService apiService;
    private static String serviceUrl;

    private RestClient() {
    }

    public static synchronized ApiService getApiService() {
        if (apiService == null || !ApiConstants.baseUrl.equals(serviceUrl)) {
            serviceUrl = ApiConstants.baseUrl;
            // Retrofit rejects a base URL that does not end in a slash. Call callbacks are posted
            // to the main looper, while Observables subscribe on the io scheduler.
            apiService = new Retrofit.Builder()
                    .baseUrl(serviceUrl)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
