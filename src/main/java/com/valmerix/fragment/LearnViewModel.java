/*
 * Fetches the Learn tab for the signed-in user's token and publishes the outcome through three
 * LiveData holders that the fragment observes. load() enqueues one request. On a usable response
 * it posts the recently viewed list, stores the enrolled courses and then posts the whole tab; on
 * any other outcome it posts true to the failure flag. The model outlives a fragment's view, so a
 * new view that subscribes still gets the last posted values.
 */
package com.valmerix.fragment;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.databinding.InfinityOptionsBinding;
import com.valmerix.datamodels.LearnTab;
import com.valmerix.datamodels.RecentlyViewed;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.DiscussTabViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads the Learn tab from the server and keeps it across the fragment's view. */
public class LearnViewModel extends AndroidViewModel {

    /** The included/unlock courses section of the tab's current view. */
    public InfinityOptionsBinding bindInfinityOption;

    private final FirebaseAnalytics firebaseAnalytics;
    private final MutableLiveData<LearnTab> learnTab = new MutableLiveData<>();
    private final MutableLiveData<List<RecentlyViewed>> recentlyViewedList = new MutableLiveData<>();
    /**
     * Starts false, and this class only ever posts true to it, so once a load fails the flag stays
     * true through later successful loads.
     */
    private final MutableLiveData<Boolean> failed = new MutableLiveData<>(false);

    public LearnViewModel(@NonNull Application application) {
        super(application);
        firebaseAnalytics = FirebaseAnalytics.getInstance(application);
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public LiveData<LearnTab> getLearnTab() {
        return learnTab;
    }

    public LiveData<List<RecentlyViewed>> getRecentlyViewedList() {
        return recentlyViewedList;
    }

    public LiveData<Boolean> getFailed() {
        return failed;
    }

    /**
     * Zero until a tab has arrived, so a caller that asks before the first response gets an empty
     * count, not an exception.
     */
    public int getIncludedCourseSize() {
        LearnTab tab = learnTab.getValue();
        return tab == null ? 0 : tab.getIncludedCourses().size();
    }

    /** context: the fragment's; the Application this model was made with may be an earlier one. */
    public void load(Context context) {
        String token = new UserCacheManager(context).getToken();
        RestClient.getApiService().getLearnTab(new CommonParams(new CommonParams.Builder().add(token, "token").add("YOUR_API_KEY", "apiKey")).getMap())
                .enqueue(new Callback<LearnTab>() {
                    @Override
                    public void onResponse(Call<LearnTab> call, Response<LearnTab> response) {
                        // A successful status with no body is handled like an HTTP error or a
                        // network failure.
                        if (response.isSuccessful() && response.body() != null) {
                            // postValue hands each value to the main thread later. Observers
                            // therefore see the recently viewed list and then the tab, and the
                            // enrolled courses are already stored by the time either arrives.
                            recentlyViewedList.postValue(response.body().getRecentlyViewed());
                            // Kept offline for the search page, which reads them by this name.
                            DiscussTabViewModel.keepList(context.getContentResolver(), "enrolled_courses", response.body().getEnrolledCourses());
                            learnTab.postValue(response.body());
                        } else {
                            failed.postValue(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<LearnTab> call, Throwable t) {
                        failed.postValue(true);
                    }
                });
    }
}
