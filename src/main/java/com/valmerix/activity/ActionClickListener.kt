/*
 * Handles taps for several unrelated screens through one listener whose caseId, fixed at
 * construction, picks the branch that runs on each click. The untyped target is cast to the screen
 * type that branch expects, so a caseId paired with the wrong target throws ClassCastException
 * only when the view is tapped. Each branch reads and writes the screen's own fields directly: its
 * binding, adapters, preferences, view model or dialog state. Depending on the branch, a tap
 * starts a network request, toggles a list filter, validates input and shows errors, opens another
 * activity or navigates.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import com.valmerix.R
import com.valmerix.adapterk.ItemAdapter
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.GiftingDetailsBinding
import com.valmerix.datamodels.IncorrectQuestion
import com.valmerix.datamodels.IncorrectQuestionsResponse
import com.valmerix.fragment.CouponDialogFragment
import com.valmerix.fragment.DocumentFragment
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.payment.ui.PaymentOtherOptionActivity
import com.valmerix.payment.ui.PlansPurchaseFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.ui.gifting.ui.AddUserGiftingDetailsFragments
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.payu.paymentparamhelper.PostData
import retrofit2.Call
import java.util.regex.Pattern

/**
 * Cases 0 to 8 are matched explicitly; any other caseId, such as 12, falls into the else branch
 * and treats target as AddUserGiftingDetailsFragments.
 */
class ActionClickListener(val target: Any, val caseId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> { //  HeaderSingleViewActivity
                val activity: HeaderSingleViewActivity = target as HeaderSingleViewActivity
                val incorrectQuestionList: ArrayList<IncorrectQuestion> = ArrayList<IncorrectQuestion>()
                // The loading dialog is shown before the request is queued, and nothing in this
                // branch dismisses it.
                LoadingDialog.show(activity)
                val params: CommonParams.Builder = CommonParams.Builder()
                // adds the user token and the api key to the builder
                androidx.privacysandbox.ads.adservices.java.internal.BuilderHelpers.addCredentials(activity.userCache, params, "token", "apiKey", "YOUR_API_KEY")
                // adds the course id and builds the request parameters
                val commonParams: CommonParams = androidx.appcompat.view.menu.SmallHelpers.buildWith(params, "courseId", activity.courseId, params)
                // The request carries only the map form of the built parameters, while their
                // string form goes to the callback separately.
                val incorrectQuestionsServices: Call<IncorrectQuestionsResponse> = RestClient.getApiService().getAllIncorrectQuestions(commonParams.map)
                val paramsText: String = commonParams.toString()
                // enqueue returns at once; the still-empty list, the activity and the parameter
                // text are handed to the callback, which runs when the response or failure
                // arrives.
                incorrectQuestionsServices.enqueue(IncorrectQuestionsCallback(activity, incorrectQuestionList, paramsText))
            }
            1 -> { // HomeActivity_Depriicated
                val listener: HomeDialogListener = target as HomeDialogListener
                val activity: HomeActivity_Depriicated = listener.activity
                // The dialog is dismissed before the static handler is told, with true, that it
                // closed.
                activity.dialog.dismiss()
                HomeActivity_Depriicated.onDialogDismissed(activity, true)
            }
            2 -> { // ItemViewHolder
                val holder: ItemAdapter.ItemViewHolder = target as ItemAdapter.ItemViewHolder
                // The tap is forwarded to the holder's own button, so both views run whatever
                // click handling that button has.
                holder.binding.button.performClick()
            }
            3 -> { //  DocumentFragment
                val fragment: DocumentFragment = target as DocumentFragment
                // The not-viewed filter works as a toggle: off turns it on and narrows the list
                // with key "0", on turns both filters off and restores every document; otherFilter
                // is cleared either way.
                if (!fragment.binding!!.notViewedFilter.isSelected()) {
                    fragment.binding!!.otherFilter.isSelected = false
                    fragment.binding!!.notViewedFilter.isSelected = true
                    fragment.documentAdapter!!.DocumentFilter().filter("0")
                    // The analytics event is logged only when the filter is switched on, not when
                    // it is cleared.
                    fragment.firebaseAnalytics.logEvent("SubCourse_doc_fltr_notViewed_click", null)
                }
                else {
                    fragment.binding!!.otherFilter.isSelected = false
                    fragment.binding!!.notViewedFilter.isSelected = false
                    fragment.documentAdapter!!.updateList(fragment.allDocuments)
                    // Content is forced visible and the empty state hidden whatever allDocuments
                    // holds, so even an empty full list shows the content layout.
                    fragment.binding!!.contentLayout.visibility = View.VISIBLE
                    fragment.binding!!.emptyState.container.visibility = View.GONE
                }
            }
            4 ->{ // LearnFragmentNew
                val fragment: LearnFragmentNew = target as LearnFragmentNew
                val bundle: Bundle = Bundle()
                // The !! makes this branch throw NullPointerException if userData or
                // showFutureAdCat is null.
                bundle.putString("catId", fragment.userCache().userData?.showFutureAdCat!!.catId.toString())
                bundle.putString("catName", fragment.userCache().userData?.showFutureAdCat!!.catName)
                bundle.putString("mainCatName", "")
                bundle.putBoolean("ISSWITCH", true)
                val intent: Intent = Intent(fragment.activity, JoinNewCourseActivity2::class.java)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
            }
            5 -> { // CouponDialogFragment
                val dialog: CouponDialogFragment = target as CouponDialogFragment
                val message: String? = dialog.couponMessage
                androidx.compose.material.LogAndAlarm.logWith(StringBuilder("sd").append(dialog.isCouponValid).append('_'), message, "ccc")
                // The coupon is applied only when it is valid and postData has code 0; a valid
                // coupon with null postData or any other code clears the error but leaves the
                // dialog open.
                if (dialog.isCouponValid) {
                    (dialog.binding.couponInputLayout as TextInputLayout).error = ""
                    (dialog.binding.couponInputLayout as TextInputLayout).isErrorEnabled = false
                    val resp: PostData? = dialog.postData
                    if (resp != null&&resp.code == 0) {
                        val couponCode: String = (dialog.binding.couponEditText as TextInputEditText).text.toString()
                        // The code is read from the edit text as currently typed and passed to the
                        // listener before the dialog closes.
                        dialog.couponListener.onCouponApplied(couponCode)
                        dialog.dismiss()
                        androidx.compose.material.LogAndAlarm.logWith(StringBuilder("__").append(dialog.postData?.code).append("__"), dialog.postData?.result, "ccc")
                    }
                }
                else {
                    // An invalid coupon shows couponMessage as the field error and enables the
                    // error state.
                    val couponInputLayout: TextInputLayout = dialog.binding.couponInputLayout as TextInputLayout
                    couponInputLayout.error = message
                    couponInputLayout.isErrorEnabled = true
                }
            }
            6 ->{ // select payment date picker
                val activity: PaymentOtherOptionActivity = target as PaymentOtherOptionActivity
                // isAdded stops a second tap from showing the same dialog fragment again, which
                // the fragment manager would reject with IllegalStateException.
                if (!activity.datePickerDialog!!.isAdded()) {
                    activity.datePickerDialog!!.x1 = activity.datePickerListener
                    activity.datePickerDialog!!.show(activity.supportFragmentManager, "DatePicker")
                }
            }
            7 -> { // PlansPurchaseFragment
                val fragment: PlansPurchaseFragment = target as PlansPurchaseFragment
                try {
                    // The button is hidden before the adapter is touched, so if the adapter is
                    // null the caught exception still leaves it hidden.
                    fragment.binding.showMoreButton.visibility = View.GONE
                    // Setting visibleCount to the full list size lets the adapter show every plan;
                    // notifyDataSetChanged redraws the whole list.
                    fragment.plansAdapter!!.visibleCount = fragment.plansList.size
                    fragment.plansAdapter!!.notifyDataSetChanged()
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            8 ->{ // FlashCardActivityNew
                val activity: FlashCardActivityNew = target as FlashCardActivityNew
                val bundle: Bundle = Bundle()
                // Missing keys fall back to "0" for both catId and catName, and courseId is always
                // sent as "0".
                bundle.putString("catId", activity.preferences!!.getString("catId", "0"))
                bundle.putString("catName", activity.preferences!!.getString("catName", "0"))
                bundle.putString("courseId", "0")
                val intent: Intent = Intent(activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            else ->{ // else AddUserGiftingDetailsFragments
                val fragment: AddUserGiftingDetailsFragments = target as AddUserGiftingDetailsFragments
                // The event is logged on every tap before validation, so taps that fail a check
                // are counted too.
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Popup_gift_user_details_proceed_click", null)
                val giftingDetailsBinding: GiftingDetailsBinding = fragment.binding!!
                // Earlier errors are cleared, then checks run in order and stop at the first
                // failure, so each tap sets at most one field error.
                giftingDetailsBinding.nameLayout.error = null
                giftingDetailsBinding.emailLayout.error = null
                giftingDetailsBinding.phoneLayout.error = null
                if (giftingDetailsBinding.nameEditText.getText()?.length == 0) {
                    giftingDetailsBinding.nameLayout.error = "Please enter name"
                }
                else if (giftingDetailsBinding.emailEditText.getText()?.length == 0) {
                    giftingDetailsBinding.emailLayout.error = "Please enter email"
                }
                else if (!Patterns.EMAIL_ADDRESS.matcher(giftingDetailsBinding.emailEditText.getText().toString())
                    .matches()
                ) {
                    giftingDetailsBinding.emailLayout.error = "Enter your valid email"
                }
                else if (giftingDetailsBinding.phoneEditText.getText()?.length == 0) {
                    giftingDetailsBinding.phoneLayout.error = "Please enter contact number"
                }
                else if (!Pattern.compile(Patterns.PHONE.toString()).matcher(giftingDetailsBinding.phoneEditText.getText().toString())
                        .matches()
                ) {
                    giftingDetailsBinding.phoneLayout.error = "Enter your valid mobile number"
                }
                else {
                    // The bundle stays empty; the recipient details reach the next screen only
                    // through mViewModel.
                    val bundle: Bundle = Bundle()
                    // Values are stored exactly as typed, without trimming, and this happens only
                    // after all five checks pass.
                    fragment.mViewModel!!.recipientEmail = giftingDetailsBinding.emailEditText.getText().toString()
                    fragment.mViewModel!!.recipientName = giftingDetailsBinding.nameEditText.getText().toString()
                    fragment.mViewModel!!.recipientPhone = giftingDetailsBinding.phoneEditText.getText().toString()
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_addUserGiftingDetailsFragments_to_selectPlanFragment, bundle)
                }
            }
        }
    }
}
