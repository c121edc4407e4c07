/*
 * Gives the test list layout's views as fields: inflate inflates activity_test_list without a
 * parent and the private constructor finds each view by id under that root. Besides the lookups,
 * the constructor also sets up the list by giving rvList a vertical LinearLayoutManager, so a
 * caller's adapter can render without a manager of its own.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/** The list screens around tests. Layout activity_test_list. */
public final class ActivityTestListBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvScreenTitle;
  @NonNull public final LinearLayout llFilters;
  @NonNull public final TextView tvAllDocs;
  @NonNull public final TextView tvOtherFilter;
  @NonNull public final TextView incorrectQuestionsView;
  @NonNull public final TextView tvPerMonthPricing;
  @NonNull public final TextView tvRevisionViewAll;
  @NonNull public final RecyclerView rvList;
  @NonNull public final TextView tvEmpty;
  @NonNull public final FrameLayout loadingOverlay;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final TextView btnProceed;

  /**
   * Private, so inflate is the only entry; the lookups run in field order and all search this one
   * root.
   */
  private ActivityTestListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvScreenTitle = rootView.findViewById(R.id.tvScreenTitle);
    llFilters = rootView.findViewById(R.id.llFilters);
    tvAllDocs = rootView.findViewById(R.id.tvAllDocs);
    tvOtherFilter = rootView.findViewById(R.id.tvOtherFilter);
    incorrectQuestionsView = rootView.findViewById(R.id.incorrectQuestionsView);
    tvPerMonthPricing = rootView.findViewById(R.id.tvPerMonthPricing);
    tvRevisionViewAll = rootView.findViewById(R.id.tvRevisionViewAll);
    rvList = rootView.findViewById(R.id.rvList);
    tvEmpty = rootView.findViewById(R.id.tvEmpty);
    loadingOverlay = rootView.findViewById(R.id.loadingOverlay);
    progressBar = rootView.findViewById(R.id.progressBar);
    btnProceed = rootView.findViewById(R.id.btnProceed);
    // A RecyclerView shows no items until it has a layout manager; LinearLayoutManager(context)
    // stacks them vertically, one per row.
    rvList.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestListBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast requires the layout's root to be a LinearLayout; with no parent, the caller
    // attaches it.
    return new ActivityTestListBinding((LinearLayout) inflater.inflate(R.layout.activity_test_list, null, false));
  }
}
