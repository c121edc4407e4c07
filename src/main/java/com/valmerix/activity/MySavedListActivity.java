package com.valmerix.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.R;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.databinding.ActivityTestListBinding;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

/**
 * The user's saved list: practice of the incorrect questions (offered once the server counts some)
 * and the per-month pricing, which opens the plans of the user's category.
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
        binding.incorrectQuestionsView.setOnClickListener(v -> practiceIncorrect());
        binding.tvPerMonthPricing.setVisibility(View.VISIBLE);
        binding.tvPerMonthPricing.setText(R.string.tests_per_month_pricing);
        binding.tvPerMonthPricing.setOnClickListener(v -> openPricing());
        binding.loadingOverlay.setVisibility(View.GONE);
        binding.tvEmpty.setText(R.string.tests_none_saved);
        binding.tvEmpty.setVisibility(View.VISIBLE);

        CommonParams params = new CommonParams(new CommonParams.Builder()
                .add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey"));
        RestClient.getApiService().getInCorrectQuesCount(params.getMap())
                .enqueue(new InCorrectCountResolver(this, params.toString()));
    }

    public SharedPreferences getDefaultPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    private void practiceIncorrect() {
        firebaseAnalytics.logEvent("MySavedList_PracticeIncorrect_click", null);
        LoadingDialog.INSTANCE.show(this, "Loading...");
        CommonParams params = new CommonParams(new CommonParams.Builder()
                .add(userCacheManager.getToken(), "token").add("YOUR_API_KEY", "apiKey"));
        RestClient.getApiService().getAllIncorrectQuestions(params.getMap())
                .enqueue(new IncorrectQuestionsCallback(this, params.toString()));
    }

    private void openPricing() {
        if (!CommonUtil.Companion.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.tests_offline, Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("catId", getDefaultPrefs().getString("catId", ""));
        bundle.putString("catName", getDefaultPrefs().getString("catName", ""));
        bundle.putString("courseId", "0");
        bundle.putString("source", "StudyNest Pricing Learn Tab");
        startActivity(new Intent(this, PaymentBaseActivity.class).putExtras(bundle));
        firebaseAnalytics.logEvent("MySavedList_PerMonthPricing_click", null);
    }
}
