package com.valmerix.fragment

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.databinding.ExamDateBinding
import kotlin.jvm.internal.Ref

/** The exam date picked on the exam-date sheet: kept in selectedDate and shown on the sheet. */
class DatePickerListener(
    private val binding: ExamDateBinding,
    private val fragment: LearnFragmentNew,
    private val sheet: BottomSheetDialog,
    private val selectedDate: Ref.ObjectRef<String>
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // month is zero-based.
        selectedDate.element = String.format("%02d/%02d/%d", dayOfMonth, month + 1, year)
        binding.tvExamDate.text = selectedDate.element
        fragment.userCache().defaultPreferences.edit().putString("exam_date", selectedDate.element).apply()
        fragment.showExamDate()
    }
}
