/*
 * Binds a row of item_my_course. inflate inflates the layout and at once looks up its course-name
 * text and Lottie animation view, storing them with the root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.R;

/** Typed references into R.layout.item_my_course, a row of the user's courses. */
public final class ItemMyCourseBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final LottieAnimationView animationView;

  private ItemMyCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCourseName,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.tvCourseName = tvCourseName;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.item_my_course, parent, attach);
    // The two children are looked up with findViewById on the view returned by inflate and passed
    // straight to the private constructor, which only stores them.
    return new ItemMyCourseBinding((LinearLayout) root, root.findViewById(R.id.tvCourseName), root.findViewById(R.id.animationView));
  }
}
