/*
 * Gives typed, final references to the views of the My Activity layout, built once by the static
 * bind from a view tree that is already inflated. bind casts the root to NestedScrollView, then
 * searches for 29 IDs in a fixed order, stopping at the first one absent and throwing with its
 * resource name. Only when all 29 succeed does it pass every view to the private constructor. Two
 * of the lookups become nested bindings for included layouts instead of plain views. The root
 * serves both as the superclass root and as the nestedScrollView field, and the layout declares no
 * data-binding variables.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

/** Data binding of R.layout.fragment_my_activity, the My Activity section of the profile (MyActivityFragment). */
public final class FragmentMyActivityBinding extends ViewDataBinding {

  /**
   * Never looked up by ID: bind passes the root view itself here, so this is the very object
   * handed to the superclass as root.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A nested binding, not a view: bind finds the include's root under R.id.layoutPremiumBanner and
   * builds this from it, so the included layout's own views are reached through this object.
   */
  @NonNull
  public final LayoutPremiumBannerBinding layoutPremiumBanner;

  /**
   * Built the same way from the view found under R.id.layoutWeakTopics.
   */
  @NonNull
  public final LayoutWeakTopicsBinding layoutWeakTopics;

  /**
   * Declared as plain View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View toggleView;

  @NonNull
  public final RecyclerView rvAttemptedTests;

  @NonNull
  public final ImageView ivNoAttemptedTests;

  @NonNull
  public final TextView tvTakeFirstTest;

  @NonNull
  public final TextView tvViewMoreOthers;

  @NonNull
  public final TextView tvUnlockReattempt;

  @NonNull
  public final RelativeLayout rlPracticeRevise;

  @NonNull
  public final LinearLayout llFreePractice;

  @NonNull
  public final TextView tvDetailedAnalysis;

  @NonNull
  public final TextView tvMarkedForReview;

  @NonNull
  public final TextView tvUnAttemptedTest;

  @NonNull
  public final LinearLayout llTimelineFilters;

  @NonNull
  public final TextView tvAsked;

  @NonNull
  public final TextView tvAnswered;

  @NonNull
  public final TextView tvUpVoted;

  @NonNull
  public final RecyclerView rvTimeline;

  @NonNull
  public final ImageView ivNoTimeline;

  @NonNull
  public final TextView tvAskFirstQuestion;

  @NonNull
  public final TextView tvQuestionViewMore;

  @NonNull
  public final TextView tvViewed;

  @NonNull
  public final TextView tvRated;

  @NonNull
  public final LinearLayout llViewedContent;

  @NonNull
  public final RecyclerView rvViewedContent;

  @NonNull
  public final ImageView ivNoViewedContent;

  @NonNull
  public final TextView tvExploreCat;

  @NonNull
  public final TextView tvDocVideoViewMore;

  @NonNull
  public final TextView tvViewStudyActivity;

  /**
   * Private, so bind is the only route to an instance. The argument order must match the bind call
   * exactly. Many parameters share a type, TextView above all, so two swapped arguments still
   * compile and quietly wire the wrong view to a field.
   */
  private FragmentMyActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull LayoutPremiumBannerBinding layoutPremiumBanner,
      @NonNull LayoutWeakTopicsBinding layoutWeakTopics, @NonNull View toggleView,
      @NonNull RecyclerView rvAttemptedTests, @NonNull ImageView ivNoAttemptedTests,
      @NonNull TextView tvTakeFirstTest, @NonNull TextView tvViewMoreOthers,
      @NonNull TextView tvUnlockReattempt, @NonNull RelativeLayout rlPracticeRevise,
      @NonNull LinearLayout llFreePractice, @NonNull TextView tvDetailedAnalysis,
      @NonNull TextView tvMarkedForReview, @NonNull TextView tvUnAttemptedTest,
      @NonNull LinearLayout llTimelineFilters, @NonNull TextView tvAsked,
      @NonNull TextView tvAnswered, @NonNull TextView tvUpVoted, @NonNull RecyclerView rvTimeline,
      @NonNull ImageView ivNoTimeline, @NonNull TextView tvAskFirstQuestion,
      @NonNull TextView tvQuestionViewMore, @NonNull TextView tvViewed, @NonNull TextView tvRated,
      @NonNull LinearLayout llViewedContent, @NonNull RecyclerView rvViewedContent,
      @NonNull ImageView ivNoViewedContent, @NonNull TextView tvExploreCat,
      @NonNull TextView tvDocVideoViewMore, @NonNull TextView tvViewStudyActivity) {
    super(rootView);
    this.nestedScrollView = nestedScrollView;
    this.layoutPremiumBanner = layoutPremiumBanner;
    this.layoutWeakTopics = layoutWeakTopics;
    this.toggleView = toggleView;
    this.rvAttemptedTests = rvAttemptedTests;
    this.ivNoAttemptedTests = ivNoAttemptedTests;
    this.tvTakeFirstTest = tvTakeFirstTest;
    this.tvViewMoreOthers = tvViewMoreOthers;
    this.tvUnlockReattempt = tvUnlockReattempt;
    this.rlPracticeRevise = rlPracticeRevise;
    this.llFreePractice = llFreePractice;
    this.tvDetailedAnalysis = tvDetailedAnalysis;
    this.tvMarkedForReview = tvMarkedForReview;
    this.tvUnAttemptedTest = tvUnAttemptedTest;
    this.llTimelineFilters = llTimelineFilters;
    this.tvAsked = tvAsked;
    this.tvAnswered = tvAnswered;
    this.tvUpVoted = tvUpVoted;
    this.rvTimeline = rvTimeline;
    this.ivNoTimeline = ivNoTimeline;
    this.tvAskFirstQuestion = tvAskFirstQuestion;
    this.tvQuestionViewMore = tvQuestionViewMore;
    this.tvViewed = tvViewed;
    this.tvRated = tvRated;
    this.llViewedContent = llViewedContent;
    this.rvViewedContent = rvViewedContent;
    this.ivNoViewedContent = ivNoViewedContent;
    this.tvExploreCat = tvExploreCat;
    this.tvDocVideoViewMore = tvDocVideoViewMore;
    this.tvViewStudyActivity = tvViewStudyActivity;
  }

  /** The layout declares no variables. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // False means the variable ID was not handled; that holds for every ID and value, null
    // included, and nothing is stored.
    return false;
  }

  /** Binds an inflated fragment_my_activity; throws naming the first view it lacks. */
  @NonNull
  public static FragmentMyActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup just failed; each step sets it before searching.
    int id;
    // Every failed lookup breaks out of this block to the throw after it; the block ends in a
    // return, so the throw runs only after a break.
    missingId: {
      // Unchecked cast: a root that is not a NestedScrollView throws ClassCastException here,
      // before any ID is searched.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.layoutPremiumBanner;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view carries the ID.
      View layoutPremiumBannerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremiumBannerView == null) {
        break missingId;
      }
      // Reached only once the include's root exists; the nested bind receives that view and builds
      // the included layout's binding from it.
      LayoutPremiumBannerBinding layoutPremiumBanner = LayoutPremiumBannerBinding.bind(layoutPremiumBannerView);

      id = R.id.layoutWeakTopics;
      View layoutWeakTopicsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeakTopicsView == null) {
        break missingId;
      }
      // Same pattern for the second include, which is looked up only after the first one
      // succeeded.
      LayoutWeakTopicsBinding layoutWeakTopics = LayoutWeakTopicsBinding.bind(layoutWeakTopicsView);

      id = R.id.toggleView;
      // Kept as plain View, so any view class under this ID is accepted.
      View toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }

      id = R.id.rvAttemptedTests;
      // The generic result type is inferred from the variable, so a view with this ID but of
      // another class fails with ClassCastException at this assignment rather than reading as
      // missing.
      RecyclerView rvAttemptedTests = ViewBindings.findChildViewById(rootView, id);
      if (rvAttemptedTests == null) {
        break missingId;
      }

      id = R.id.ivNoAttemptedTests;
      ImageView ivNoAttemptedTests = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAttemptedTests == null) {
        break missingId;
      }

      id = R.id.tvTakeFirstTest;
      TextView tvTakeFirstTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeFirstTest == null) {
        break missingId;
      }

      id = R.id.tvViewMoreOthers;
      TextView tvViewMoreOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreOthers == null) {
        break missingId;
      }

      id = R.id.tvUnlockReattempt;
      TextView tvUnlockReattempt = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockReattempt == null) {
        break missingId;
      }

      id = R.id.rlPracticeRevise;
      // Must be a RelativeLayout, and the next lookup a LinearLayout; changing a container's class
      // in the layout makes the cast here fail even though the ID is still found.
      RelativeLayout rlPracticeRevise = ViewBindings.findChildViewById(rootView, id);
      if (rlPracticeRevise == null) {
        break missingId;
      }

      id = R.id.llFreePractice;
      LinearLayout llFreePractice = ViewBindings.findChildViewById(rootView, id);
      if (llFreePractice == null) {
        break missingId;
      }

      id = R.id.tvDetailedAnalysis;
      TextView tvDetailedAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailedAnalysis == null) {
        break missingId;
      }

      id = R.id.tvMarkedForReview;
      TextView tvMarkedForReview = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkedForReview == null) {
        break missingId;
      }

      id = R.id.tvUnAttemptedTest;
      TextView tvUnAttemptedTest = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAttemptedTest == null) {
        break missingId;
      }

      id = R.id.llTimelineFilters;
      LinearLayout llTimelineFilters = ViewBindings.findChildViewById(rootView, id);
      if (llTimelineFilters == null) {
        break missingId;
      }

      id = R.id.tvAsked;
      TextView tvAsked = ViewBindings.findChildViewById(rootView, id);
      if (tvAsked == null) {
        break missingId;
      }

      id = R.id.tvAnswered;
      TextView tvAnswered = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswered == null) {
        break missingId;
      }

      id = R.id.tvUpVoted;
      TextView tvUpVoted = ViewBindings.findChildViewById(rootView, id);
      if (tvUpVoted == null) {
        break missingId;
      }

      id = R.id.rvTimeline;
      RecyclerView rvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeline == null) {
        break missingId;
      }

      id = R.id.ivNoTimeline;
      ImageView ivNoTimeline = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTimeline == null) {
        break missingId;
      }

      id = R.id.tvAskFirstQuestion;
      TextView tvAskFirstQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAskFirstQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionViewMore;
      TextView tvQuestionViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionViewMore == null) {
        break missingId;
      }

      id = R.id.tvViewed;
      TextView tvViewed = ViewBindings.findChildViewById(rootView, id);
      if (tvViewed == null) {
        break missingId;
      }

      id = R.id.tvRated;
      TextView tvRated = ViewBindings.findChildViewById(rootView, id);
      // Example: a layout without tvRated passes the 22 lookups before this one, breaks here with
      // id set to R.id.tvRated, and the exception names that ID; the views after it are never
      // searched.
      if (tvRated == null) {
        break missingId;
      }

      id = R.id.llViewedContent;
      LinearLayout llViewedContent = ViewBindings.findChildViewById(rootView, id);
      if (llViewedContent == null) {
        break missingId;
      }

      id = R.id.rvViewedContent;
      RecyclerView rvViewedContent = ViewBindings.findChildViewById(rootView, id);
      if (rvViewedContent == null) {
        break missingId;
      }

      id = R.id.ivNoViewedContent;
      ImageView ivNoViewedContent = ViewBindings.findChildViewById(rootView, id);
      if (ivNoViewedContent == null) {
        break missingId;
      }

      id = R.id.tvExploreCat;
      TextView tvExploreCat = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreCat == null) {
        break missingId;
      }

      id = R.id.tvDocVideoViewMore;
      TextView tvDocVideoViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDocVideoViewMore == null) {
        break missingId;
      }

      id = R.id.tvViewStudyActivity;
      // The last of the 29 lookups; any ID added to the layout and to this class needs its own
      // step in this chain and a matching constructor argument.
      TextView tvViewStudyActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvViewStudyActivity == null) {
        break missingId;
      }

      // Reached only if no lookup broke out. rootView is cast once more here, and the earlier cast
      // copy goes in as nestedScrollView, so both constructor slots hold one view.
      return new FragmentMyActivityBinding((NestedScrollView) rootView, nestedScrollView,
      layoutPremiumBanner, layoutWeakTopics, toggleView, rvAttemptedTests, ivNoAttemptedTests,
      tvTakeFirstTest, tvViewMoreOthers, tvUnlockReattempt, rlPracticeRevise, llFreePractice,
      tvDetailedAnalysis, tvMarkedForReview, tvUnAttemptedTest, llTimelineFilters, tvAsked,
      tvAnswered, tvUpVoted, rvTimeline, ivNoTimeline, tvAskFirstQuestion, tvQuestionViewMore,
      tvViewed, tvRated, llViewedContent, rvViewedContent, ivNoViewedContent, tvExploreCat,
      tvDocVideoViewMore, tvViewStudyActivity);
    }
    // Runs only after a break: getResourceName turns the failed int ID into its full
    // package:type/entry name, and would itself throw Resources.NotFoundException for an ID these
    // resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; no partial binding is returned or
    // kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
