/*
 * Stores, unchanged, the views and nested bindings a caller passes to its public constructor, one
 * final field each, and returns the root from getRoot; no lookup, cast or check happens here.
 * Nothing ties a parameter to a layout ID, so correctness rests on each view arriving in its own
 * slot. The root is public, so it can be read as rootView or through getRoot.
 */
package com.valmerix.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Typed references into R.layout.fragment_search_course. SearchAllFragment looks the views up
 * itself and hands them to the constructor; the root scroll view is also nestedScrollView.
 */
public final class FragmentSearchCourseBinding implements ViewBinding {

  /**
   * Public, and the same object getRoot returns.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView cvViewAllDocVid;

  @NonNull
  public final CardView cvViewAllTest;

  @NonNull
  public final RecyclerView gvList;

  /**
   * A nested binding, not a view; the caller must build it before calling the constructor.
   */
  @NonNull
  public final IncludeAskAiBinding inAskaI;

  @NonNull
  public final LinearLayout llAllRecyclers;

  @NonNull
  public final LinearLayout llEnrolledCourses;

  /**
   * Declared RelativeLayout, not LinearLayout like the other ll-named fields, so code treating it
   * as a LinearLayout fails to compile.
   */
  @NonNull
  public final RelativeLayout llExams;

  @NonNull
  public final LinearLayout llPackages;

  @NonNull
  public final LinearLayout llSearchContent;

  @NonNull
  public final LinearLayout llSearchTest;

  /**
   * A separate parameter from rootView; nothing here requires or checks that the two are the same
   * view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Another nested binding, passed in ready-built like inAskaI.
   */
  @NonNull
  public final PlaceholderBinding placholder;

  @NonNull
  public final RecyclerView rvEnrolledCourses;

  @NonNull
  public final RecyclerView rvExam;

  @NonNull
  public final RecyclerView rvSearchContent;

  @NonNull
  public final RecyclerView rvSearchTest;

  @NonNull
  public final RecyclerView rvStudyPackages;

  /**
   * Typed as the Shimmer library's frame layout, so callers can use that library's API on it
   * directly.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView tvCategoryFilter;

  @NonNull
  public final TextView tvCourses;

  @NonNull
  public final TextView tvDocFound;

  @NonNull
  public final TextView tvExploreAllCourses;

  @NonNull
  public final TextView tvSearchContent;

  @NonNull
  public final TextView tvSearchTest;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvVIewMoreCategories;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final TextView tvViewAllDocVid;

  /**
   * Public and order-sensitive: 29 parameters, many sharing a type (ten TextViews, six
   * RecyclerViews, five LinearLayouts), so two swapped arguments compile and silently wire the
   * wrong view.
   */
  public FragmentSearchCourseBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvViewAllDocVid,
      @NonNull CardView cvViewAllTest,
      @NonNull RecyclerView gvList,
      @NonNull IncludeAskAiBinding inAskaI,
      @NonNull LinearLayout llAllRecyclers,
      @NonNull LinearLayout llEnrolledCourses,
      @NonNull RelativeLayout llExams,
      @NonNull LinearLayout llPackages,
      @NonNull LinearLayout llSearchContent,
      @NonNull LinearLayout llSearchTest,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull PlaceholderBinding placholder,
      @NonNull RecyclerView rvEnrolledCourses,
      @NonNull RecyclerView rvExam,
      @NonNull RecyclerView rvSearchContent,
      @NonNull RecyclerView rvSearchTest,
      @NonNull RecyclerView rvStudyPackages,
      @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull TextView tvCategoryFilter,
      @NonNull TextView tvCourses,
      @NonNull TextView tvDocFound,
      @NonNull TextView tvExploreAllCourses,
      @NonNull TextView tvSearchContent,
      @NonNull TextView tvSearchTest,
      @NonNull TextView tvSeeMore,
      @NonNull TextView tvVIewMoreCategories,
      @NonNull TextView tvViewAll,
      @NonNull TextView tvViewAllDocVid) {
    // Plain assignments in parameter order; @NonNull is not enforced at run time, so a null
    // argument would be stored as is.
    this.rootView = rootView;
    this.cvViewAllDocVid = cvViewAllDocVid;
    this.cvViewAllTest = cvViewAllTest;
    this.gvList = gvList;
    this.inAskaI = inAskaI;
    this.llAllRecyclers = llAllRecyclers;
    this.llEnrolledCourses = llEnrolledCourses;
    this.llExams = llExams;
    this.llPackages = llPackages;
    this.llSearchContent = llSearchContent;
    this.llSearchTest = llSearchTest;
    this.nestedScrollView = nestedScrollView;
    this.placholder = placholder;
    this.rvEnrolledCourses = rvEnrolledCourses;
    this.rvExam = rvExam;
    this.rvSearchContent = rvSearchContent;
    this.rvSearchTest = rvSearchTest;
    this.rvStudyPackages = rvStudyPackages;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvCategoryFilter = tvCategoryFilter;
    this.tvCourses = tvCourses;
    this.tvDocFound = tvDocFound;
    this.tvExploreAllCourses = tvExploreAllCourses;
    this.tvSearchContent = tvSearchContent;
    this.tvSearchTest = tvSearchTest;
    this.tvSeeMore = tvSeeMore;
    this.tvVIewMoreCategories = tvVIewMoreCategories;
    this.tvViewAll = tvViewAll;
    this.tvViewAllDocVid = tvViewAllDocVid;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
