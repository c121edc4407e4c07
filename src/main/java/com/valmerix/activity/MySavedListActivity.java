/*
 * Sets up the saved-list screen locally, then asks the server only for the incorrect-question
 * count, whose reply InCorrectCountResolver receives. The screen starts in its empty state: the
 * loading overlay is hidden and tvEmpty shows the none-saved text before any reply. The listener
 * objects receive this activity itself, and the public fields and getDefaultPrefs are reachable
 * from them. The pricing line and unlock button share one visibility computed once in onCreate, so
 * a plan bought later shows only after the screen is created again.
 */
package com.valmerix.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.Course.DialogClickListener;
import com.valmerix.Course.FlashCardCompletionClickListener;
import com.valmerix.R;
import com.valmerix.databinding.ActivityTestListBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

/**
 * The user's saved list: practice of the incorrect questions (offered once the server counts some)
 * the per-month pricing, which opens the plans of the user's category, and "view all" of its
 * revision, which opens the courses of that category.
 */
public class MySavedListActivity extends AppCompatActivity {

    public ActivityTestListBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public UserCacheManager userCacheManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        userCacheManager = new UserCacheManager(this);
        binding.tvScreenTitle.setText(R.string.tests_saved_list);
        binding.incorrectQuestionsView.setOnClickListener(new DialogClickListener(this, 4));
        // The plans are offered to a user without a paid plan only.
        int offer = userCacheManager.isPremiumUser() ? View.GONE : View.VISIBLE;
        binding.tvPerMonthPricing.setVisibility(offer);
        binding.tvPerMonthPricing.setText(R.string.tests_per_month_pricing);
        binding.tvPerMonthPricing.setOnClickListener(new FlashCardCompletionClickListener(this, 1));
        // View all is made visible for every user, unlike the two plan entries above and below it.
        binding.tvRevisionViewAll.setVisibility(View.VISIBLE);
        binding.tvRevisionViewAll.setOnClickListener(new TargetClickListener(this, 0));
        binding.btnProceed.setVisibility(offer);
        binding.btnProceed.setText(R.string.tests_unlock);
        binding.btnProceed.setOnClickListener(new ActionClickListener2(this, 2));
        binding.loadingOverlay.setVisibility(View.GONE);
        binding.tvEmpty.setText(R.string.tests_none_saved);
        binding.tvEmpty.setVisibility(View.VISIBLE);

        // Unlike the course screens, no courseId is added to these params, only the token and API
        // key.
        CommonParams params = new CommonParams(new CommonParams.Builder()
                .add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey"));
        RestClient.getApiService().getInCorrectQuesCount(params.getMap())
                .enqueue(new InCorrectCountResolver(this, params.toString()));
    }

    /**
     * Returns the default SharedPreferences for this activity's context.
     */
    public SharedPreferences getDefaultPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }
}
