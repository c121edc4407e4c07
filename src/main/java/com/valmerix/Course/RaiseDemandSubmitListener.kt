/*
 * Handles the submit button of a raise-demand bottom sheet. It logs the submit event with the
 * given bundle, then requires both a checked type button and a non-empty topic. It maps the
 * checked button to a demand type code and opens the search results screen with the trimmed query,
 * that code and the course id. The sheet is dismissed just before the new screen starts.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast
import com.valmerix.ActionIds
import com.valmerix.activity.SearchResultActivity
import com.valmerix.util.FormValidator
import com.google.android.material.bottomsheet.BottomSheetDialog

class RaiseDemandSubmitListener(
    val activity: CourseActivity,
    val bundle: Bundle,
    val typeGroup: RadioGroup,
    val topicInput: EditText,
    val bottomSheet: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        bundle.apply {
            // Inside bundle.apply, this is the passed bundle, so it is logged on every click
            // before any validation.
            activity.viewModel().firebaseAnalytics.logEvent("Raise_Demand_Submit", this)
            if (typeGroup.checkedRadioButtonId == -1)
                // The toast appears when no type is chosen, but topic validation still runs next
                // and can show its own message.
                Toast.makeText(activity.hostActivity(), "Please select a type", Toast.LENGTH_SHORT).show()
            FormValidator(activity.hostActivity()).apply {
                if (validate(topicInput, "Please enter a related topic")) {
                    // Even with a valid topic, nothing proceeds without a checked type button.
                    if (typeGroup.checkedRadioButtonId == -1) return  // None of the option selected
                    // Stays 0 when the checked id matches none of the three known buttons. For
                    // example, rbVideo checked gives 2.
                    var demandType = 0
                    if (typeGroup.checkedRadioButtonId == ActionIds.rbDocument)   // Was the document one selected
                        demandType = 1
                    if (typeGroup.checkedRadioButtonId == ActionIds.rbVideo)        // Was the video one selected
                        demandType = 2
                    if (typeGroup.checkedRadioButtonId == ActionIds.rbTest)        // Was the test one selected
                        demandType = 3

                    activity.viewModel().firebaseAnalytics.logEvent(
                        "CourseScr_improve_raise_demand_click", null
                    )
                    val bundle1 = Bundle()
                    // Trims leading and trailing characters at or below space, so "  algebra "
                    // becomes "algebra".
                    bundle1.putString("query", topicInput.text.toString().trim { it <= ' ' })
                    bundle1.putInt("caseAskQ", 3)
                    bundle1.putInt("DemandType", demandType)
                    bundle1.putString("courseId", activity.viewModel().courseId)
                    bundle1.putBoolean("isFromQuestion", true)
                    val intent1 = Intent(activity, SearchResultActivity::class.java)
                    intent1.putExtras(bundle1)
                    // Dismiss is skipped if the host is finishing, but startActivity still runs.
                    if (!activity.hostActivity().isFinishing)
                        bottomSheet.dismiss()
                    activity.startActivity(intent1)
                }
            }
        }
    }
}
