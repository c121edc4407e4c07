/*
 * Serves one View.OnClickListener class for two unrelated actions, with its four untyped arguments
 * cast at click time to whatever the chosen action needs. Action 0 opens the platform date picker
 * preset to today for the exam-date sheet. Every other value closes the FAQ search and restores
 * the full FAQ list from a backup copy.
 */
package com.valmerix.fragment

import android.app.DatePickerDialog
import android.view.View
import com.valmerix.adapter.FaqAdapter
import com.valmerix.databinding.ExamDateBinding
import com.valmerix.databinding.FaqBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.Serializable
import java.util.Calendar

// Click listener whose action is selected by actionType
class MultiClickListener(
    val target: Any,
    val arg1: Serializable,
    val arg2: Any,
    val arg3: Any,
    val actionType: Int
) :
    android.view.View.OnClickListener {
    /**
     * Casts are unchecked, so arguments that don't match the action fail with ClassCastException
     * only when the view is clicked.
     */
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val fragment = target as LearnFragmentNew
                // The mutable holder is handed on to DatePickerListener together with the binding,
                // fragment and sheet.
                val selectedDate = arg1 as kotlin.jvm.internal.Ref.ObjectRef<String>
                val binding = arg2 as ExamDateBinding
                val btdDatePicker = arg3 as BottomSheetDialog
                val calendar = Calendar.getInstance()
                val year = calendar[Calendar.YEAR]
                // Calendar months are zero-based, which is the form DatePickerDialog expects for
                // its month argument.
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]
                val datePickerListener: DatePickerDialog.OnDateSetListener =
                    DatePickerListener(binding, fragment, btdDatePicker, selectedDate)
                val datePickerDialog = DatePickerDialog(
                    fragment.requireActivity(),
                    datePickerListener,
                    year,
                    month,
                    day
                )
                datePickerDialog.show()
            }
            else -> {
                val binding = target as FaqBinding
                val faqList = arg1 as MutableList<Any?>
                val backUpFaqList = arg2 as ArrayList<Any?>
                val faqAdapter = arg3 as FaqAdapter
                binding.searchListView.visibility = View.GONE
                binding.searchCloseView.visibility = View.GONE
                val searchEditText = binding.searchEditText
                // The query is cleared before the bar is hidden, so it is not left in the field.
                searchEditText.setText("")
                searchEditText.visibility = View.GONE
                binding.searchBarView.visibility = View.GONE
                binding.faqLayout.visibility = View.VISIBLE
                // Clearing first keeps the backup items from being appended onto the filtered
                // results; notifyDataSetChanged then redraws the whole list.
                faqList.clear()
                faqList.addAll(backUpFaqList)
                faqAdapter.notifyDataSetChanged()
            }
        }
    }
}
