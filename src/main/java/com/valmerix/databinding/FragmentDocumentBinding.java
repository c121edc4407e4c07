/*
 * Inflates the documents screen and finds, under the root, the two filter texts, the content
 * frame, the document list and the included empty state. The empty state gets its own small
 * wrapper, and its container is looked up inside the include.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Typed references into R.layout.fragment_document: the two filters (otherFilter shows all,
 * notViewedFilter the unopened), the list in contentLayout, and the included empty state.
 */
public final class FragmentDocumentBinding implements ViewBinding {

  /** The included R.layout.empty_state. */
  public static final class EmptyState {
    @NonNull
    public final LinearLayout container;

    EmptyState(@NonNull View root) {
      // findViewById checks root itself first, so container is found whether it is the include's
      // root or one of its children.
      container = root.findViewById(R.id.container);
    }
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otherFilter;

  @NonNull
  public final TextView notViewedFilter;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final EmptyState emptyState;

  private FragmentDocumentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.otherFilter = rootView.findViewById(R.id.otherFilter);
    this.notViewedFilter = rootView.findViewById(R.id.notViewedFilter);
    this.contentLayout = rootView.findViewById(R.id.contentLayout);
    this.rvDocuments = rootView.findViewById(R.id.rvDocuments);
    // The include must be in the tree: a null from this lookup makes the EmptyState constructor
    // throw NullPointerException.
    this.emptyState = new EmptyState(rootView.findViewById(R.id.emptyState));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a non-null parent, inflate returns parent, so the cast and
    // every lookup then run against parent instead of the fragment root.
    return new FragmentDocumentBinding((LinearLayout) inflater.inflate(R.layout.fragment_document, parent, attachToParent));
  }
}
