/*
 * Gives typed fields for the views of the R.layout.fragment_learn layout. inflate inflates that
 * layout with no parent, then looks up each required view in a fixed order, either under the root
 * or under the include that holds it, and builds a nested binding for each include from the
 * children it found. The first lookup that returns null stops the sequence, and inflate throws a
 * NullPointerException naming that view's resource. When every check passes, the constructor
 * stores the views and nested bindings in final fields, and three more fields are then filled from
 * lookups that are not checked. getRoot returns the inflated root, which is a SwipeRefreshLayout.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import androidx.compose.foundation.text.e0;
import com.valmerix.R;
import com.valmerix.util.ViewPagerCustomDuration;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Implements the androidx ViewBinding contract, so getRoot must return the view the caller
 * attaches or returns as its content. Instances come from inflate, which builds a binding only
 * after every required lookup has returned a non-null view.
 */
public final class FragmentLearnBinding implements ViewBinding {

  /**
   * The inflated layout root. inflate casts it to SwipeRefreshLayout once for this field and once
   * for refreshLayout, so the two fields refer to the same object.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnEnroll;

  @NonNull
  public final CardView cvCourseCleaning;

  @NonNull
  public final CardView cvValmeRixPricing;

  @NonNull
  public final CardView cvOtherOptions;

  /**
   * The lookup for this id is cast to CardView in inflate, so the layout must declare a CardView
   * or a subclass there, or the cast throws ClassCastException.
   */
  @NonNull
  public final CardView cvViewAll1;

  /**
   * Holds a LinearLayout even though its name starts like the CardView fields. inflate casts the
   * R.id.cvViewMore1 lookup to LinearLayout, so the layout must keep that type under this id.
   */
  @NonNull
  public final LinearLayout cvViewMore1;

  /**
   * The binding for the valmerixMoney include. Its root is a CardView, cast in inflate, which is
   * passed both as the root and as the card.
   */
  @NonNull
  public final WalletBannerBinding valmerixMoney;

  /**
   * Built in inflate from the infinity include. The include's root is cast to LinearLayout, and
   * five of its children are passed in. All nine child lookups under that include must succeed
   * first.
   */
  @NonNull
  public final InfinityBannerBinding infinity;

  /**
   * Comes from InfinityOldBinding.bind, which inflate calls only after the R.id.infinityOld lookup
   * has returned a non-null view.
   */
  @NonNull
  public final InfinityOldBinding infinityOld;

  @NonNull
  public final ImageView ivCourseCleaning;

  @NonNull
  public final ImageView ivGridToggle;

  @NonNull
  public final ImageView ivHowToImprove;

  @NonNull
  public final ImageView ivShareWithFriends;

  @NonNull
  public final ImageView ivSpeakToExperts;

  /**
   * Built from the include's root ConstraintLayout, which is passed as both constructor arguments.
   * Its four child lookups still have to succeed before the binding is built.
   */
  @NonNull
  public final SessionBannerBinding lSessionBanner;

  /**
   * Built in inflate from the include root, cast to RelativeLayout, together with its ivPromo
   * image. The tv1 child must also be present.
   */
  @NonNull
  public final UnlockAnswersBinding lWebsitePromo;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final LinearLayout llBannerAd;

  /**
   * Holds a FaqBinding for the R.id.llBannerPlan include. inflate casts that include's root to
   * CardView and passes a selection of its checked children to the constructor.
   */
  @NonNull
  public final FaqBinding llBannerPlan;

  /**
   * Built from the include root, cast to LinearLayout, and its four image children. Each image
   * must be found under the include for the binding to exist.
   */
  @NonNull
  public final ContactUsBinding llContactUS;

  @NonNull
  public final LinearLayout llEnrolledCourses;

  @NonNull
  public final InfinityOptionsBinding llInfinityOptions;

  @NonNull
  public final PerMonthPricingBinding llPerMonthBanner;

  @NonNull
  public final LinearLayout llRecentlyViewed;

  @NonNull
  public final LinearLayout llRecommendedContent;

  @NonNull
  public final UpNextBinding llUpNext;

  @NonNull
  public final WeakTopicsBinding llWeakTopics;

  /**
   * Built from the include root, which is cast to ConstraintLayout partway through the child
   * lookups. The two guidelines and the text and image children are all required.
   */
  @NonNull
  public final WhatToDoBinding llWhatToDo;

  /**
   * The NestedScrollView found by id under the root. Like the other plain views, its cast type
   * must match the layout.
   */
  @NonNull
  public final NestedScrollView mScroll;

  /**
   * The same SwipeRefreshLayout instance as rootView. inflate casts the root directly and does no
   * id lookup, so this field can never trigger the missing-view failure.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final PlaceholderBinding placeholder;

  @NonNull
  public final RecommendScaleBinding recommendScale;

  @NonNull
  public final ReferralBinding referral;

  @NonNull
  public final RenewBinding renew;

  @NonNull
  public final RecyclerView rvBannerAd;

  @NonNull
  public final RecyclerView rvCourseCategories;

  @NonNull
  public final RecyclerView rvEnrolledCourses;

  @NonNull
  public final RecyclerView rvFeaturedContent;

  @NonNull
  public final RecyclerView rvRecentlyViewed;

  @NonNull
  public final RecyclerView rvRecommendedContent;

  /**
   * Built from the streakActivation include root, cast to LinearLayout, and seven of the children
   * checked under it. Every child lookup under that include must succeed first.
   */
  @NonNull
  public final StreakActivationBinding streakActivation;

  @NonNull
  public final StreakProgressBinding streakProgress;

  @NonNull
  public final TextView tvCourseMessage;

  @NonNull
  public final TextView tvCoursesJoined;

  @NonNull
  public final TextView tvStreakText;

  @NonNull
  public final TextView tvViewAllRecent;

  @NonNull
  public final TextView tvViewMore1;

  /**
   * Holds the binding for the R.id.userActivationNew include. The field name drops the "New"
   * suffix, so searches by id and by field name differ.
   */
  @NonNull
  public final UserActivationBinding userActivation;

  @NonNull
  public final View vContinueWhereULeft;

  @NonNull
  public final View vDemoRecommended;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewReferralSeparator;

  /**
   * The R.id.vpBanner lookup is cast to the app's ViewPagerCustomDuration, so the layout must
   * declare that class, or a subclass, at this id.
   */
  @NonNull
  public final ViewPagerCustomDuration vpBanner;

  /**
   * Comes from WaterMarkBinding.bind, called on the non-null R.id.waterMark view. It is the last
   * required view checked in inflate.
   */
  @NonNull
  public final WaterMarkBinding waterMark;

  /** The exam-date banner and the activation congratulation card, read by the Learn tab. */
  public View examBannerLayout;

  public CongratsCardBinding congratsLayout;

  /** The activation-done card, read by LearnFragment. */
  public LayoutActivationDoneBinding layoutActivationDone;

  public FragmentLearnBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button btnEnroll,
      @NonNull CorrectAnswerBinding correctQuestions, @NonNull CardView cvCourseCleaning,
      @NonNull CardView cvValmeRixPricing, @NonNull CardView cvHowToImprove,
      @NonNull CardView cvOtherOptions, @NonNull CardView cvScheduleCall,
      @NonNull CardView cvShareWithFriends, @NonNull CardView cvSpeakToExperts,
      @NonNull CardView cvUnAttemptedTest, @NonNull CardView cvViewAll1,
      @NonNull LinearLayout cvViewMore1, @NonNull WalletBannerBinding valmerixMoney,
      @NonNull InfinityBannerBinding infinity, @NonNull InfinityOldBinding infinityOld,
      @NonNull ImageView ivCourseCleaning, @NonNull ImageView ivGridToggle,
      @NonNull ImageView ivHowToImprove, @NonNull ImageView ivShareWithFriends,
      @NonNull ImageView ivSpeakToExperts, @NonNull SessionBannerBinding lSessionBanner,
      @NonNull UnlockAnswersBinding lWebsitePromo, @NonNull LinearLayout layoutDots,
      @NonNull View lineSeparator, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llBannerAd, @NonNull FaqBinding llBannerPlan,
      @NonNull ContactUsBinding llContactUS, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llEnrolledCourses, @NonNull LinearLayout llFeaturedContent,
      @NonNull GiftValmerixBannerBinding llGiftValmerixBanner,
      @NonNull InfinityOptionsBinding llInfinityOptions,
      @NonNull PerMonthPricingBinding llPerMonthBanner, @NonNull LinearLayout llRecentlyViewed,
      @NonNull LinearLayout llRecommendedContent, @NonNull UpNextBinding llUpNext,
      @NonNull WeakTopicsBinding llWeakTopics, @NonNull WhatToDoBinding llWhatToDo,
      @NonNull NestedScrollView mScroll, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull PlaceholderBinding placeholder, @NonNull RecommendScaleBinding recommendScale,
      @NonNull ReferralBinding referral, @NonNull RenewBinding renew,
      @NonNull RecyclerView rvBannerAd, @NonNull RecyclerView rvCourseCategories,
      @NonNull RecyclerView rvEnrolledCourses, @NonNull RecyclerView rvFeaturedContent,
      @NonNull RecyclerView rvRecentlyViewed, @NonNull RecyclerView rvRecommendedContent,
      @NonNull StreakActivationBinding streakActivation, @NonNull StreakProgressBinding streakProgress,
      @NonNull TryValmeRixBinding tryValmeRix,
      @NonNull TextView tvCourseMessage, @NonNull TextView tvCoursesJoined,
      @NonNull TextView tvHowToImprove, @NonNull TextView tvRecommendedContent,
      @NonNull TextView tvShareWithFriends, @NonNull TextView tvStreakText,
      @NonNull TextView tvTimer2, @NonNull TextView tvViewAllRecent,
      @NonNull TextView tvViewMore1, @NonNull UserActivationBinding userActivation,
      @NonNull View vContinueWhereULeft, @NonNull View vDemoRecommended, @NonNull View view1,
      @NonNull View viewReferralSeparator, @NonNull ViewPagerCustomDuration vpBanner,
      @NonNull WaterMarkBinding waterMark) {
    // Each final field is assigned exactly once here. examBannerLayout, congratsLayout and
    // layoutActivationDone are not touched, so they stay null until inflate sets them after
    // construction.
    this.rootView = rootView;
    this.btnEnroll = btnEnroll;
    this.cvCourseCleaning = cvCourseCleaning;
    this.cvValmeRixPricing = cvValmeRixPricing;
    this.cvOtherOptions = cvOtherOptions;
    this.cvViewAll1 = cvViewAll1;
    this.cvViewMore1 = cvViewMore1;
    this.valmerixMoney = valmerixMoney;
    this.infinity = infinity;
    this.infinityOld = infinityOld;
    this.ivCourseCleaning = ivCourseCleaning;
    this.ivGridToggle = ivGridToggle;
    this.ivHowToImprove = ivHowToImprove;
    this.ivShareWithFriends = ivShareWithFriends;
    this.ivSpeakToExperts = ivSpeakToExperts;
    this.lSessionBanner = lSessionBanner;
    this.lWebsitePromo = lWebsitePromo;
    this.lineSeparator = lineSeparator;
    this.llBannerAd = llBannerAd;
    this.llBannerPlan = llBannerPlan;
    this.llContactUS = llContactUS;
    this.llEnrolledCourses = llEnrolledCourses;
    this.llInfinityOptions = llInfinityOptions;
    this.llPerMonthBanner = llPerMonthBanner;
    this.llRecentlyViewed = llRecentlyViewed;
    this.llRecommendedContent = llRecommendedContent;
    this.llUpNext = llUpNext;
    this.llWeakTopics = llWeakTopics;
    this.llWhatToDo = llWhatToDo;
    this.mScroll = mScroll;
    this.refreshLayout = refreshLayout;
    this.placeholder = placeholder;
    this.recommendScale = recommendScale;
    this.referral = referral;
    this.renew = renew;
    this.rvBannerAd = rvBannerAd;
    this.rvCourseCategories = rvCourseCategories;
    this.rvEnrolledCourses = rvEnrolledCourses;
    this.rvFeaturedContent = rvFeaturedContent;
    this.rvRecentlyViewed = rvRecentlyViewed;
    this.rvRecommendedContent = rvRecommendedContent;
    this.streakActivation = streakActivation;
    this.streakProgress = streakProgress;
    this.tvCourseMessage = tvCourseMessage;
    this.tvCoursesJoined = tvCoursesJoined;
    this.tvStreakText = tvStreakText;
    this.tvViewAllRecent = tvViewAllRecent;
    this.tvViewMore1 = tvViewMore1;
    this.userActivation = userActivation;
    this.vContinueWhereULeft = vContinueWhereULeft;
    this.vDemoRecommended = vDemoRecommended;
    this.view1 = view1;
    this.viewReferralSeparator = viewReferralSeparator;
    this.vpBanner = vpBanner;
    this.waterMark = waterMark;
  }

  /**
   * Returns the field set in the constructor, so repeated calls give the same SwipeRefreshLayout.
   * That object is also stored in refreshLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.fragment_learn, resolves every required view by id, and returns a fully
   * built binding, or throws NullPointerException naming the first missing id. The result is not
   * attached to any parent, so the caller must attach it.
   */
  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, LayoutInflater returns the layout's own root,
    // unattached. No parent generates LayoutParams for it, so its layout_ attributes are not
    // applied here.
    View rootView = inflater.inflate(R.layout.fragment_learn, null, false);
    // Every view below is required; the first one missing is reported by its resource name.
    int id;
    // Every null check breaks out of this labeled block to the throw at its end. id is reassigned
    // before each lookup so that, on a break, it holds the id that just failed. A lookup moved
    // above its id assignment would make the message name the previous view.
    missingId: {
      id = R.id.btnEnroll;
      // The cast applies to a null result too without failing, so a missing view reaches the null
      // check below. A present view of the wrong type throws ClassCastException instead of the
      // missing-view exception.
      Button btnEnroll = (Button) e0.k(id, rootView);
      if (btnEnroll == null) {
        break missingId;
      }

      id = R.id.correctQuestions;
      View correctQuestions = e0.k(id, rootView);
      if (correctQuestions == null) {
        break missingId;
      }
      // bind is reached only after the null check above, so it always receives a non-null view.
      // The same pattern is used for each include built with a static bind call.
      CorrectAnswerBinding binding_correctQuestions = CorrectAnswerBinding.bind(correctQuestions);

      id = R.id.cvCourseCleaning;
      CardView cvCourseCleaning = (CardView) e0.k(id, rootView);
      if (cvCourseCleaning == null) {
        break missingId;
      }

      id = R.id.cvValmeRixPricing;
      CardView cvValmeRixPricing = (CardView) e0.k(id, rootView);
      if (cvValmeRixPricing == null) {
        break missingId;
      }

      id = R.id.cvHowToImprove;
      CardView cvHowToImprove = (CardView) e0.k(id, rootView);
      if (cvHowToImprove == null) {
        break missingId;
      }

      id = R.id.cvOtherOptions;
      CardView cvOtherOptions = (CardView) e0.k(id, rootView);
      if (cvOtherOptions == null) {
        break missingId;
      }

      id = R.id.cvScheduleCall;
      CardView cvScheduleCall = (CardView) e0.k(id, rootView);
      if (cvScheduleCall == null) {
        break missingId;
      }

      id = R.id.cvShareWithFriends;
      CardView cvShareWithFriends = (CardView) e0.k(id, rootView);
      if (cvShareWithFriends == null) {
        break missingId;
      }

      id = R.id.cvSpeakToExperts;
      CardView cvSpeakToExperts = (CardView) e0.k(id, rootView);
      if (cvSpeakToExperts == null) {
        break missingId;
      }

      id = R.id.cvTelegram;
      CardView cvTelegram = (CardView) e0.k(id, rootView);
      if (cvTelegram == null) {
        break missingId;
      }

      id = R.id.cvUnAttemptedTest;
      CardView cvUnAttemptedTest = (CardView) e0.k(id, rootView);
      if (cvUnAttemptedTest == null) {
        break missingId;
      }

      id = R.id.cvViewAll1;
      CardView cvViewAll1 = (CardView) e0.k(id, rootView);
      if (cvViewAll1 == null) {
        break missingId;
      }

      id = R.id.cvViewMore1;
      LinearLayout cvViewMore1 = (LinearLayout) e0.k(id, rootView);
      if (cvViewMore1 == null) {
        break missingId;
      }

      id = R.id.valmerixMoney;
      View valmerixMoney = e0.k(id, rootView);
      if (valmerixMoney == null) {
        break missingId;
      }
      // The cast runs before any child of the include is looked up. If the include root is not a
      // CardView, inflate fails with ClassCastException even when the children exist.
      CardView cardView_valmerixMoney = (CardView) valmerixMoney;
      id = R.id.ivMoney;
      // From here to the WalletBannerBinding call, lookups pass valmerixMoney rather than rootView
      // as the second argument. Each of these children must be present, or the whole inflate fails
      // with that child's name.
      ImageView ivMoney = (ImageView) e0.k(id, valmerixMoney);
      if (ivMoney == null) {
        break missingId;
      }

      id = R.id.llApplyWallet;
      LinearLayout llApplyWallet = (LinearLayout) e0.k(id, valmerixMoney);
      if (llApplyWallet == null) {
        break missingId;
      }

      id = R.id.llEduMoneyLabel;
      LinearLayout llEduMoneyLabel = (LinearLayout) e0.k(id, valmerixMoney);
      if (llEduMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tvApplyWallet;
      TextView tvApplyWallet = (TextView) e0.k(id, valmerixMoney);
      if (tvApplyWallet == null) {
        break missingId;
      }

      id = R.id.tvWalletAmount;
      TextView tvWalletAmount = (TextView) e0.k(id, valmerixMoney);
      if (tvWalletAmount == null) {
        break missingId;
      }
      WalletBannerBinding binding_valmerixMoney = new WalletBannerBinding(cardView_valmerixMoney,
          cardView_valmerixMoney, ivMoney, tvWalletAmount);

      id = R.id.infinity;
      View infinity = e0.k(id, rootView);
      if (infinity == null) {
        break missingId;
      }
      // As with the wallet include, each child here is looked up under the infinity view, not
      // rootView. Every one is required, so a missing child fails the whole inflate with that
      // child's name.
      id = R.id.cvInfinityBanner;
      CardView cvInfinityBanner = (CardView) e0.k(id, infinity);
      if (cvInfinityBanner == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) e0.k(id, infinity);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llInfinityBanner;
      ConstraintLayout llInfinityBanner = (ConstraintLayout) e0.k(id, infinity);
      if (llInfinityBanner == null) {
        break missingId;
      }

      id = R.id.tvAdMainText;
      TextView tvAdMainText = (TextView) e0.k(id, infinity);
      if (tvAdMainText == null) {
        break missingId;
      }

      id = R.id.tvAdSubText;
      TextView tvAdSubText = (TextView) e0.k(id, infinity);
      if (tvAdSubText == null) {
        break missingId;
      }

      id = R.id.tvAdSubText2;
      TextView tvAdSubText2 = (TextView) e0.k(id, infinity);
      if (tvAdSubText2 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) e0.k(id, infinity);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = (TextView) e0.k(id, infinity);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = (TextView) e0.k(id, infinity);
      if (tvTimer == null) {
        break missingId;
      }
      // Unlike the wallet include, this root cast to LinearLayout happens only after all nine
      // child checks. A wrong root type therefore shows up as ClassCastException only when every
      // child is present.
      InfinityBannerBinding binding_infinity = new InfinityBannerBinding((LinearLayout) infinity,
          cvInfinityBanner, ivLogo, tvAdMainText, tvAdSubText, tvTimer);

      id = R.id.infinityOld;
      View infinityOld = e0.k(id, rootView);
      if (infinityOld == null) {
        break missingId;
      }
      InfinityOldBinding binding_infinityOld = InfinityOldBinding.bind(infinityOld);

      id = R.id.ivCourseCleaning;
      ImageView ivCourseCleaning = (ImageView) e0.k(id, rootView);
      if (ivCourseCleaning == null) {
        break missingId;
      }

      id = R.id.ivGridToggle;
      ImageView ivGridToggle = (ImageView) e0.k(id, rootView);
      if (ivGridToggle == null) {
        break missingId;
      }

      id = R.id.ivHowToImprove;
      ImageView ivHowToImprove = (ImageView) e0.k(id, rootView);
      if (ivHowToImprove == null) {
        break missingId;
      }

      id = R.id.ivShareWithFriends;
      ImageView ivShareWithFriends = (ImageView) e0.k(id, rootView);
      if (ivShareWithFriends == null) {
        break missingId;
      }

      id = R.id.ivSpeakToExperts;
      ImageView ivSpeakToExperts = (ImageView) e0.k(id, rootView);
      if (ivSpeakToExperts == null) {
        break missingId;
      }

      id = R.id.lSessionBanner;
      View lSessionBanner = e0.k(id, rootView);
      if (lSessionBanner == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout before its children are looked up. The same object is
      // later passed as both arguments to SessionBannerBinding.
      ConstraintLayout clBanner_lSessionBanner = (ConstraintLayout) lSessionBanner;
      id = R.id.cvStartSurvey;
      TextView cvStartSurvey = (TextView) e0.k(id, lSessionBanner);
      if (cvStartSurvey == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline is the ConstraintLayout helper view, so this child must be declared as a
      // Guideline inside the session banner include.
      Guideline guideline = (Guideline) e0.k(id, lSessionBanner);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvLikeToUSe;
      TextView tvLikeToUSe = (TextView) e0.k(id, lSessionBanner);
      if (tvLikeToUSe == null) {
        break missingId;
      }

      id = R.id.tvSurvey;
      TextView tvSurvey = (TextView) e0.k(id, lSessionBanner);
      if (tvSurvey == null) {
        break missingId;
      }
      SessionBannerBinding binding_lSessionBanner = new SessionBannerBinding(
          clBanner_lSessionBanner, clBanner_lSessionBanner);

      id = R.id.lWebsitePromo;
      View lWebsitePromo = e0.k(id, rootView);
      if (lWebsitePromo == null) {
        break missingId;
      }

      id = R.id.ivPromo;
      ImageView ivPromo = (ImageView) e0.k(id, lWebsitePromo);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) e0.k(id, lWebsitePromo);
      if (tv1 == null) {
        break missingId;
      }
      // The include root is cast to RelativeLayout inside the constructor call, after its two
      // children have been checked.
      UnlockAnswersBinding binding_lWebsitePromo = new UnlockAnswersBinding(2, ivPromo,
          (RelativeLayout) lWebsitePromo);

      id = R.id.layoutDots;
      LinearLayout layoutDots = (LinearLayout) e0.k(id, rootView);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.lineSeparator;
      View lineSeparator = e0.k(id, rootView);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = (LinearLayout) e0.k(id, rootView);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      LinearLayout llBannerAd = (LinearLayout) e0.k(id, rootView);
      if (llBannerAd == null) {
        break missingId;
      }

      id = R.id.llBannerPlan;
      View llBannerPlan = e0.k(id, rootView);
      if (llBannerPlan == null) {
        break missingId;
      }
      // From here to the FaqBinding call, each lookup passes llBannerPlan, so these children must
      // sit inside that include and not elsewhere in the fragment layout.
      id = R.id.amount_deducted;
      TextView amountDeducted = (TextView) e0.k(id, llBannerPlan);
      if (amountDeducted == null) {
        break missingId;
      }

      id = R.id.apply_text;
      TextView applyText = (TextView) e0.k(id, llBannerPlan);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.buyNow;
      TextView buyNow = (TextView) e0.k(id, llBannerPlan);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.category_sel;
      TextView categorySel = (TextView) e0.k(id, llBannerPlan);
      if (categorySel == null) {
        break missingId;
      }

      id = R.id.clBanner;
      ConstraintLayout clBanner = (ConstraintLayout) e0.k(id, llBannerPlan);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.coloured;
      ConstraintLayout coloured = (ConstraintLayout) e0.k(id, llBannerPlan);
      if (coloured == null) {
        break missingId;
      }

      id = R.id.coupon_applied;
      TextView couponApplied = (TextView) e0.k(id, llBannerPlan);
      if (couponApplied == null) {
        break missingId;
      }

      id = R.id.coupon_tab;
      CardView couponTab = (CardView) e0.k(id, llBannerPlan);
      if (couponTab == null) {
        break missingId;
      }

      id = R.id.final_price;
      TextView finalPrice = (TextView) e0.k(id, llBannerPlan);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) e0.k(id, llBannerPlan);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.initial_price;
      TextView initialPrice = (TextView) e0.k(id, llBannerPlan);
      if (initialPrice == null) {
        break missingId;
      }

      id = R.id.non_coloured;
      ConstraintLayout nonColoured = (ConstraintLayout) e0.k(id, llBannerPlan);
      if (nonColoured == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = (TextView) e0.k(id, llBannerPlan);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) e0.k(id, llBannerPlan);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewPlans;
      TextView viewPlans = (TextView) e0.k(id, llBannerPlan);
      if (viewPlans == null) {
        break missingId;
      }
      // The include root is cast to CardView only at construction, after all of its child checks.
      // This binding receives a selection of the checked views, in the order its constructor
      // declares.
      FaqBinding binding_llBannerPlan = new FaqBinding((CardView) llBannerPlan, amountDeducted,
          applyText, buyNow, categorySel, couponApplied, couponTab, finalPrice, imageView,
          initialPrice, textView, viewPlans);

      id = R.id.llContactUS;
      View llContactUS = e0.k(id, rootView);
      if (llContactUS == null) {
        break missingId;
      }
      // These four image lookups are scoped to the llContactUS include. A matching id elsewhere
      // under rootView does not satisfy them.
      id = R.id.ivCall;
      ImageView ivCall = (ImageView) e0.k(id, llContactUS);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = (ImageView) e0.k(id, llContactUS);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivTelegram;
      ImageView ivTelegram = (ImageView) e0.k(id, llContactUS);
      if (ivTelegram == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      ImageView ivYoutube = (ImageView) e0.k(id, llContactUS);
      if (ivYoutube == null) {
        break missingId;
      }
      // The include root is cast to LinearLayout at construction. The image views are passed in
      // the same order they were looked up.
      ContactUsBinding binding_llContactUS = new ContactUsBinding((LinearLayout) llContactUS, ivCall,
          ivInstagram, ivTelegram, ivYoutube, 2);

      id = R.id.llContainer;
      LinearLayout llContainer = (LinearLayout) e0.k(id, rootView);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llEnrolledCourses;
      LinearLayout llEnrolledCourses = (LinearLayout) e0.k(id, rootView);
      if (llEnrolledCourses == null) {
        break missingId;
      }

      id = R.id.llFeaturedContent;
      LinearLayout llFeaturedContent = (LinearLayout) e0.k(id, rootView);
      if (llFeaturedContent == null) {
        break missingId;
      }

      id = R.id.llGiftValmerixBanner;
      View llGiftValmerixBanner = e0.k(id, rootView);
      if (llGiftValmerixBanner == null) {
        break missingId;
      }
      // Each of the next few includes follows one pattern: a required lookup under rootView, then
      // the include's own static bind on the non-null view.
      GiftValmerixBannerBinding binding_llGiftValmerixBanner = GiftValmerixBannerBinding.bind(llGiftValmerixBanner);

      id = R.id.llInfinityOptions;
      View llInfinityOptions = e0.k(id, rootView);
      if (llInfinityOptions == null) {
        break missingId;
      }
      InfinityOptionsBinding binding_llInfinityOptions = InfinityOptionsBinding.bind(llInfinityOptions);

      id = R.id.llPerMonthBanner;
      View llPerMonthBanner = e0.k(id, rootView);
      if (llPerMonthBanner == null) {
        break missingId;
      }
      PerMonthPricingBinding binding_llPerMonthBanner = PerMonthPricingBinding.bind(llPerMonthBanner);

      id = R.id.llRecentlyViewed;
      LinearLayout llRecentlyViewed = (LinearLayout) e0.k(id, rootView);
      if (llRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.llRecommendedContent;
      LinearLayout llRecommendedContent = (LinearLayout) e0.k(id, rootView);
      if (llRecommendedContent == null) {
        break missingId;
      }

      id = R.id.llUpNext;
      View llUpNext = e0.k(id, rootView);
      if (llUpNext == null) {
        break missingId;
      }
      UpNextBinding binding_llUpNext = UpNextBinding.bind(llUpNext);

      id = R.id.llWeakTopics;
      View llWeakTopics = e0.k(id, rootView);
      if (llWeakTopics == null) {
        break missingId;
      }
      WeakTopicsBinding binding_llWeakTopics = WeakTopicsBinding.bind(llWeakTopics);

      id = R.id.llWhatToDo;
      View llWhatToDo = e0.k(id, rootView);
      if (llWhatToDo == null) {
        break missingId;
      }
      // Lookups from here to the WhatToDoBinding call pass llWhatToDo, so they only cover views
      // inside that include.
      id = R.id.glDoc;
      Guideline glDoc = (Guideline) e0.k(id, llWhatToDo);
      if (glDoc == null) {
        break missingId;
      }

      id = R.id.glTest;
      Guideline glTest = (Guideline) e0.k(id, llWhatToDo);
      if (glTest == null) {
        break missingId;
      }

      id = R.id.ivCheckCourse;
      ImageView ivCheckCourse = (ImageView) e0.k(id, llWhatToDo);
      if (ivCheckCourse == null) {
        break missingId;
      }

      id = R.id.ivDocVideo;
      ImageView ivDocVideo = (ImageView) e0.k(id, llWhatToDo);
      if (ivDocVideo == null) {
        break missingId;
      }

      id = R.id.ivTakeTest;
      ImageView ivTakeTest = (ImageView) e0.k(id, llWhatToDo);
      if (ivTakeTest == null) {
        break missingId;
      }

      // The include root is cast to ConstraintLayout between the image and text lookups. If the
      // root has another type, ClassCastException is thrown even when a later text child is
      // missing.
      ConstraintLayout llWhatToDo_ = (ConstraintLayout) llWhatToDo;

      id = R.id.tvCourse;
      TextView tvCourse = (TextView) e0.k(id, llWhatToDo);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tvDocVid;
      TextView tvDocVid = (TextView) e0.k(id, llWhatToDo);
      if (tvDocVid == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = (TextView) e0.k(id, llWhatToDo);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = (TextView) e0.k(id, llWhatToDo);
      if (tvToday == null) {
        break missingId;
      }
      WhatToDoBinding binding_llWhatToDo = new WhatToDoBinding(llWhatToDo_, ivCheckCourse,
          ivDocVideo, ivTakeTest, tvToday);

      id = R.id.mScroll;
      NestedScrollView mScroll = (NestedScrollView) e0.k(id, rootView);
      if (mScroll == null) {
        break missingId;
      }

      // No lookup is needed, because the refresh layout is the inflated root itself. This cast,
      // and the one in the constructor call, require the layout's top element to be a
      // SwipeRefreshLayout.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.placeholder;
      View placeholder = e0.k(id, rootView);
      if (placeholder == null) {
        break missingId;
      }
      PlaceholderBinding binding_placeholder = PlaceholderBinding.bind(placeholder);

      id = R.id.rating;
      View rating = e0.k(id, rootView);
      if (rating == null) {
        break missingId;
      }
      // The rating include must be present, or inflate fails with its resource name. bind is
      // called on the non-null view.
      ChartLayoutBinding.bind(rating);

      id = R.id.recommend_scale;
      View recommendScale = e0.k(id, rootView);
      if (recommendScale == null) {
        break missingId;
      }
      RecommendScaleBinding binding_recommendScale = RecommendScaleBinding.bind(recommendScale);

      id = R.id.referral;
      View referral = e0.k(id, rootView);
      if (referral == null) {
        break missingId;
      }
      ReferralBinding binding_referral = ReferralBinding.bind(referral);

      id = R.id.renew;
      View renew = e0.k(id, rootView);
      if (renew == null) {
        break missingId;
      }
      RenewBinding binding_renew = RenewBinding.bind(renew);

      id = R.id.rvBannerAd;
      RecyclerView rvBannerAd = (RecyclerView) e0.k(id, rootView);
      if (rvBannerAd == null) {
        break missingId;
      }

      id = R.id.rvCourseCategories;
      RecyclerView rvCourseCategories = (RecyclerView) e0.k(id, rootView);
      if (rvCourseCategories == null) {
        break missingId;
      }

      id = R.id.rvEnrolledCourses;
      RecyclerView rvEnrolledCourses = (RecyclerView) e0.k(id, rootView);
      if (rvEnrolledCourses == null) {
        break missingId;
      }

      id = R.id.rvFeaturedContent;
      RecyclerView rvFeaturedContent = (RecyclerView) e0.k(id, rootView);
      if (rvFeaturedContent == null) {
        break missingId;
      }

      id = R.id.rvRecentlyViewed;
      RecyclerView rvRecentlyViewed = (RecyclerView) e0.k(id, rootView);
      if (rvRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.rvRecommendedContent;
      RecyclerView rvRecommendedContent = (RecyclerView) e0.k(id, rootView);
      if (rvRecommendedContent == null) {
        break missingId;
      }

      id = R.id.streakActivation;
      View streakActivation = e0.k(id, rootView);
      if (streakActivation == null) {
        break missingId;
      }
      // From here to the StreakActivationBinding call, each lookup passes streakActivation. All of
      // these children are required.
      id = R.id.cvStreakActivation;
      CardView cvStreakActivation = (CardView) e0.k(id, streakActivation);
      if (cvStreakActivation == null) {
        break missingId;
      }

      id = R.id.ll_streak_progress;
      RelativeLayout llStreakProgress = (RelativeLayout) e0.k(id, streakActivation);
      if (llStreakProgress == null) {
        break missingId;
      }

      id = R.id.pbStreakActivation;
      ProgressBar pbStreakActivation = (ProgressBar) e0.k(id, streakActivation);
      if (pbStreakActivation == null) {
        break missingId;
      }

      id = R.id.rlStreakActivation;
      RelativeLayout rlStreakActivation = (RelativeLayout) e0.k(id, streakActivation);
      if (rlStreakActivation == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = (RelativeLayout) e0.k(id, streakActivation);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_timeText;
      RelativeLayout rlTimeText = (RelativeLayout) e0.k(id, streakActivation);
      if (rlTimeText == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) e0.k(id, streakActivation);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvStreakDays;
      TextView tvStreakDays = (TextView) e0.k(id, streakActivation);
      if (tvStreakDays == null) {
        break missingId;
      }

      id = R.id.tvStreakSubTitle;
      TextView tvStreakSubTitle = (TextView) e0.k(id, streakActivation);
      if (tvStreakSubTitle == null) {
        break missingId;
      }

      id = R.id.tvStreakTitle;
      TextView tvStreakTitle = (TextView) e0.k(id, streakActivation);
      if (tvStreakTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeRemaining;
      TextView tvTimeRemaining = (TextView) e0.k(id, streakActivation);
      if (tvTimeRemaining == null) {
        break missingId;
      }

      id = R.id.tvTimeTaken;
      TextView tvTimeTaken = (TextView) e0.k(id, streakActivation);
      if (tvTimeTaken == null) {
        break missingId;
      }
      // The include root is cast to LinearLayout at construction. The remaining constructor
      // arguments are children checked above, passed in the order the constructor declares.
      StreakActivationBinding binding_streakActivation = new StreakActivationBinding(
          (LinearLayout) streakActivation, cvStreakActivation, llStreakProgress, pbStreakActivation,
          rlStreakActivation, tvStreakDays, tvStreakTitle, tvTimeRemaining);

      id = R.id.streakProgress;
      View streakProgress = e0.k(id, rootView);
      if (streakProgress == null) {
        break missingId;
      }
      StreakProgressBinding binding_streakProgress = StreakProgressBinding.bind(streakProgress);

      // The tryValmeRix include must exist, and so must each of its children checked below, before
      // its binding is built.
      id = R.id.tryValmeRix;
      View tryValmeRix = e0.k(id, rootView);
      if (tryValmeRix == null) {
        break missingId;
      }
      // These lookups pass tryValmeRix as the view to search in. The comment above already states
      // that each of them is required.
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) e0.k(id, tryValmeRix);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = (ImageView) e0.k(id, tryValmeRix);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) e0.k(id, tryValmeRix);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = (LinearLayout) e0.k(id, tryValmeRix);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView mCardView = (CardView) e0.k(id, tryValmeRix);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = (TextView) e0.k(id, tryValmeRix);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = (TextView) e0.k(id, tryValmeRix);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvText3;
      LinearLayout tvText3 = (LinearLayout) e0.k(id, tryValmeRix);
      if (tvText3 == null) {
        break missingId;
      }
      // The include root is cast to LinearLayout at construction, after all of its child checks
      // have passed.
      TryValmeRixBinding binding_tryValmeRix = new TryValmeRixBinding((LinearLayout) tryValmeRix, ivClose,
          ivImage, mCardView);

      // A required top-level lookup. If it returns null, inflate throws naming R.id.ttContinuew,
      // even though no field keeps this view.
      id = R.id.ttContinuew;
      TextView ttContinuew = (TextView) e0.k(id, rootView);
      if (ttContinuew == null) {
        break missingId;
      }

      id = R.id.tvCourseMessage;
      TextView tvCourseMessage = (TextView) e0.k(id, rootView);
      if (tvCourseMessage == null) {
        break missingId;
      }

      id = R.id.tvCoursesJoined;
      TextView tvCoursesJoined = (TextView) e0.k(id, rootView);
      if (tvCoursesJoined == null) {
        break missingId;
      }

      id = R.id.tvValmeRixPricing;
      TextView tvValmeRixPricing = (TextView) e0.k(id, rootView);
      if (tvValmeRixPricing == null) {
        break missingId;
      }

      id = R.id.tvHowToImprove;
      TextView tvHowToImprove = (TextView) e0.k(id, rootView);
      if (tvHowToImprove == null) {
        break missingId;
      }

      id = R.id.tvRecommendedContent;
      TextView tvRecommendedContent = (TextView) e0.k(id, rootView);
      if (tvRecommendedContent == null) {
        break missingId;
      }

      id = R.id.tvShareWithFriends;
      TextView tvShareWithFriends = (TextView) e0.k(id, rootView);
      if (tvShareWithFriends == null) {
        break missingId;
      }

      id = R.id.tvSpeakToExperts;
      TextView tvSpeakToExperts = (TextView) e0.k(id, rootView);
      if (tvSpeakToExperts == null) {
        break missingId;
      }

      id = R.id.tvStreakText;
      TextView tvStreakText = (TextView) e0.k(id, rootView);
      if (tvStreakText == null) {
        break missingId;
      }

      id = R.id.tvTimer2;
      TextView tvTimer2 = (TextView) e0.k(id, rootView);
      if (tvTimer2 == null) {
        break missingId;
      }

      id = R.id.tvViewAll1;
      TextView tvViewAll1 = (TextView) e0.k(id, rootView);
      if (tvViewAll1 == null) {
        break missingId;
      }

      id = R.id.tvViewAllRecent;
      TextView tvViewAllRecent = (TextView) e0.k(id, rootView);
      if (tvViewAllRecent == null) {
        break missingId;
      }

      id = R.id.tvViewMore1;
      TextView tvViewMore1 = (TextView) e0.k(id, rootView);
      if (tvViewMore1 == null) {
        break missingId;
      }

      id = R.id.userActivationNew;
      View userActivationNew = e0.k(id, rootView);
      if (userActivationNew == null) {
        break missingId;
      }
      // From here to the UserActivationBinding call, lookups pass userActivationNew. The ids
      // searched are those inside that include.
      id = R.id.ivConfetti;
      ImageView ivConfetti = (ImageView) e0.k(id, userActivationNew);
      if (ivConfetti == null) {
        break missingId;
      }

      id = R.id.llCongratulation;
      LinearLayout llCongratulation = (LinearLayout) e0.k(id, userActivationNew);
      if (llCongratulation == null) {
        break missingId;
      }

      id = R.id.llGetStartedNew;
      LinearLayout llGetStartedNew = (LinearLayout) e0.k(id, userActivationNew);
      if (llGetStartedNew == null) {
        break missingId;
      }

      id = R.id.pbGetStarted;
      // The cast expects the Material CircularProgressIndicator class, so a plain ProgressBar at
      // this id would throw ClassCastException.
      CircularProgressIndicator pbGetStarted = (CircularProgressIndicator) e0.k(id, userActivationNew);
      if (pbGetStarted == null) {
        break missingId;
      }

      id = R.id.rlActivationComplete;
      RelativeLayout rlActivationComplete = (RelativeLayout) e0.k(id, userActivationNew);
      if (rlActivationComplete == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = (RelativeLayout) e0.k(id, userActivationNew);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rvGetStartedBlock;
      RecyclerView rvGetStartedBlock = (RecyclerView) e0.k(id, userActivationNew);
      if (rvGetStartedBlock == null) {
        break missingId;
      }

      id = R.id.tvGetStartedRatio;
      TextView tvGetStartedRatio = (TextView) e0.k(id, userActivationNew);
      if (tvGetStartedRatio == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      TextView tvSubText = (TextView) e0.k(id, userActivationNew);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) e0.k(id, userActivationNew);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) e0.k(id, userActivationNew);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) e0.k(id, userActivationNew);
      if (tvUserName == null) {
        break missingId;
      }
      // The include root is cast to LinearLayout here. The resulting binding becomes the
      // userActivation field through the constructor.
      UserActivationBinding binding_userActivationNew = new UserActivationBinding(
          (LinearLayout) userActivationNew, ivConfetti, llGetStartedNew, pbGetStarted,
          rlActivationComplete, rvGetStartedBlock, tvGetStartedRatio, tvSubText,
          tvSubTitle, tvTitle, tvUserName);

      id = R.id.vContinueWhereULeft;
      View vContinueWhereULeft = e0.k(id, rootView);
      if (vContinueWhereULeft == null) {
        break missingId;
      }

      id = R.id.vDemoRecommended;
      View vDemoRecommended = e0.k(id, rootView);
      if (vDemoRecommended == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = e0.k(id, rootView);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewReferralSeparator;
      View viewReferralSeparator = e0.k(id, rootView);
      if (viewReferralSeparator == null) {
        break missingId;
      }

      // The custom pager is looked up and cast like any plain view, so no nested binding is built
      // for it.
      id = R.id.vpBanner;
      ViewPagerCustomDuration vpBanner = (ViewPagerCustomDuration) e0.k(id, rootView);
      if (vpBanner == null) {
        break missingId;
      }

      id = R.id.waterMark;
      View waterMark = e0.k(id, rootView);
      if (waterMark == null) {
        break missingId;
      }
      WaterMarkBinding binding_waterMark = WaterMarkBinding.bind(waterMark);

      // Reached only when every required lookup above returned non-null. Arguments are matched by
      // position. Because many neighbours share a type (CardView, TextView, RecyclerView),
      // swapping two of the same type still compiles but binds the wrong views to the fields.
      FragmentLearnBinding binding = new FragmentLearnBinding((SwipeRefreshLayout) rootView, btnEnroll,
          binding_correctQuestions, cvCourseCleaning, cvValmeRixPricing, cvHowToImprove,
          cvOtherOptions, cvScheduleCall, cvShareWithFriends, cvSpeakToExperts, cvUnAttemptedTest,
          cvViewAll1, cvViewMore1, binding_valmerixMoney, binding_infinity, binding_infinityOld,
          ivCourseCleaning, ivGridToggle, ivHowToImprove, ivShareWithFriends, ivSpeakToExperts,
          binding_lSessionBanner, binding_lWebsitePromo, layoutDots, lineSeparator, llBanner,
          llBannerAd, binding_llBannerPlan, binding_llContactUS, llContainer, llEnrolledCourses,
          llFeaturedContent, binding_llGiftValmerixBanner, binding_llInfinityOptions,
          binding_llPerMonthBanner, llRecentlyViewed, llRecommendedContent, binding_llUpNext,
          binding_llWeakTopics, binding_llWhatToDo, mScroll, refreshLayout, binding_placeholder,
          binding_recommendScale, binding_referral, binding_renew, rvBannerAd, rvCourseCategories,
          rvEnrolledCourses, rvFeaturedContent, rvRecentlyViewed, rvRecommendedContent,
          binding_streakActivation, binding_streakProgress, binding_tryValmeRix, tvCourseMessage,
          tvCoursesJoined, tvHowToImprove, tvRecommendedContent, tvShareWithFriends, tvStreakText,
          tvTimer2, tvViewAllRecent, tvViewMore1, binding_userActivationNew, vContinueWhereULeft,
          vDemoRecommended, view1, viewReferralSeparator, vpBanner, binding_waterMark);
      // These three assignments sit outside the required checks. Their lookup results go straight
      // into a field or into bind with no null test, so they never lead to the missing-view
      // exception below.
      binding.examBannerLayout = e0.k(R.id.examBannerLayout, rootView);
      binding.congratsLayout = CongratsCardBinding.bind(e0.k(R.id.congratsLayout, rootView));
      binding.layoutActivationDone = LayoutActivationDoneBinding.bind(e0.k(R.id.layoutActivationDone, rootView));
      // The binding is complete here. Its final fields were set by the constructor, and the three
      // optional fields were set just above.
      return binding;
    }
    // Reached only through a break, with id holding the last id tried. getResourceName returns the
    // package:type/entry form, so a missing R.id.mScroll yields a message ending in "id/mScroll".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the full resource name, not a null return.
    // Callers of inflate therefore either get a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
