package com.valmerix.contentLearn;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.datamodels.ContentDetails;

/** The content a reader shows, and whether the user subscribed to its course. */
public class ContentViewModel {

    private final FirebaseAnalytics firebaseAnalytics;
    private final MutableLiveData<ContentDetails> contentDetails = new MutableLiveData<>();
    private final MutableLiveData<Boolean> activeSubscription = new MutableLiveData<>(false);

    public ContentViewModel(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public LiveData<ContentDetails> getContentDetails() {
        return contentDetails;
    }

    /** True while the user holds a subscription to the content's course. */
    public LiveData<Boolean> isActiveSubscriptionOfCourseID() {
        return activeSubscription;
    }

    void setContentDetails(ContentDetails details) {
        contentDetails.setValue(details);
        activeSubscription.setValue(details.getSubscribed());
    }
}
