/*
 * Routes every click on the views it is attached to into one of seven handlers picked by kind,
 * each casting first and second to the objects that handler was built with. The handlers redirect
 * to the library page, start practice from a course sheet, delegate a bottom-sheet button, count
 * list clicks to hide a hint animation, forward row clicks to adapter listeners, close a
 * related-question sheet, and toggle between more and fewer top scores. A listener built with the
 * wrong types for its kind fails with ClassCastException on the first click.
 */
package com.android.wonderslate.appinapp.views

import android.app.Dialog
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.android.wonderslate.appinapp.data.remote.ApiConstants
import com.valmerix.Course.SubCourseActivity
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.adapter.ClickableItemAdapter
import com.valmerix.adapter.MyCourseListAdapter
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.DialogRelatedQuestionBinding
import com.valmerix.ui.activities.NewCompProfileActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One listener class for several click handlers; kind selects the handler, first and second are its captured values.
class ClickDispatcher(val kind: Int, val first: Any?, val second : Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when(kind){
            0 -> {
                // The library path is loaded into the activity's web view before the dialog is
                // dismissed and the activity finished; webView must be non-null or the !! throws.
                val handler = first as AIAActivity.LibraryRedirectHandler
                Toast.makeText(handler.activity, "Redirecting to Ebooks Library...", Toast.LENGTH_SHORT).show()
                val wonderslateWebView = handler.activity.webView
                wonderslateWebView!!.loadUrl(
                    ApiConstants.baseUrl + "wsLibrary/myLibrary"
                )
                (second as Dialog).dismiss()

                handler.activity.finish()

            }
            1 -> {
                val activity = second as SubCourseActivity
                val sheet = first as BottomSheetDialog

                // The sheet is closed first, then the attempt event is logged with no parameters,
                // and only then is practice started through the view model.
                sheet.dismiss()
                activity.getViewModel().getFirebaseAnalytics().logEvent(
                    "SubCourse_MarkComplete_Popup_attempt",
                    null
                )
                activity.getViewModel().getPracticeHandler().startPractice(0, -1, "Practice_Attempt")

            }
            2-> {
                ContentDisplayActivity.onBottomSheetButtonClick(first as ContentDisplayActivity, second as BottomSheetDialog, view)
            }
            3 -> {

                val adapter = first as MyCourseListAdapter

                val sharedPreferences = adapter.sharedPreferences
                // The counter stops at 2: a stored 1 becomes 2 while 2 stays 2, so the saved value
                // never exceeds 2.
                val count = adapter.clickCount
                if (count < 2) {
                    adapter.clickCount = count + 1
                }
                // The hint animation is removed once the list has been clicked twice.
                if(adapter.clickCount == 2){
                    val holder = second as MyCourseListAdapter.ViewHolder
                    val lottieAnimationView = holder.binding.animationView
                    // cancelAnimation is called only while animating, but the view is hidden on
                    // this click and on every later one.
                    if (lottieAnimationView.isAnimating()) {
                        lottieAnimationView.cancelAnimation()
                    }
                    lottieAnimationView.setVisibility(View.GONE)
                }

                // The count is written under my_course_list_click_count on every click, and apply
                // writes it in the background.
                sharedPreferences.edit().putInt("my_course_list_click_count", adapter.clickCount).apply()
                // second must be both the adapter's ViewHolder and a RecyclerView.ViewHolder, and
                // its adapter position at click time is what gets forwarded.
                adapter.itemClickListener.onItemClick((second as RecyclerView.ViewHolder).getAdapterPosition(), view)
            }
            4 -> {
                val adapter = first as ClickableItemAdapter
                // This passes the holder's rowPosition rather than the adapter position.
                adapter.itemClickListener.onItemClick((second as ClickableItemAdapter.ViewHolder).rowPosition(), view)
            }
            // first is a Ref.ObjectRef captured by a lambda, so the sheet is read from its element
            // at click time before the related-question layout is hidden.
            5 -> {

                ((first as Ref.ObjectRef<*>).element as BottomSheetDialog).cancel()
                (second as DialogRelatedQuestionBinding).relatedQuestionLayout.setVisibility(View.GONE)

            }
            else -> {
                val showMore = first as Ref.BooleanRef
                val activity = second as NewCompProfileActivity
                // showMore alternates on each click: true logs the view-more event and shows more
                // scores, false shows fewer, and both show a loading dialog and launch on the main
                // dispatcher in the activity's lifecycle scope.
                if (showMore.element) {

                    FirebaseAnalytics.getInstance(activity)
                        .logEvent("OtherProfile_TopScore_viewmore_click", null)
                    // The flag is flipped before the launch, so a second click before the
                    // coroutine finishes already takes the other branch.
                    showMore.element = false
                    LoadingDialog.show(activity, "Loading...")
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.showMoreTopScores()
                    }
                } else {
                    showMore.element = true
                    LoadingDialog.show(activity, "Loading...")
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.showLessTopScores()
                    }
                }
            }
        }
    }
}
