package com.valmerix.Course

import android.text.Html
import android.text.TextUtils
import android.view.View
import com.valmerix.DrawableResources
import com.valmerix.adapterk.FlashCardSlidesAdapter
import com.valmerix.model.FlashCardSlidesRecord

/**
 * The check button of a question card (kind 1). Option types (1 and 2) colour the answer's options
 * green and the other picks red, then lock the options; answer types (3-5) mark the entered answer
 * right or wrong and show the answer. Either way the button goes and the solution, if any, shows.
 * Nothing happens while nothing is picked or entered.
 */
class QuestionButtonClickListener(
    val adapter: FlashCardSlidesAdapter,
    val holder: FlashCardSlidesAdapter.QuestionViewHolder,
    val flashCard: FlashCardSlidesRecord,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val binding = holder.binding
                val type = flashCard.a()
                if (type == 1 || type == 2) {
                    if (adapter.userAnswers.isEmpty()) {
                        return
                    }
                    holder.highlightMultipleAnswers(flashCard.b())
                    adapter.userAnswers.clear()
                    for (option in arrayOf(binding.llOptionALayout, binding.llOptionBLayout, binding.llOptionCLayout, binding.llOptionDLayout, binding.llOptionELayout)) {
                        option.isEnabled = false
                    }
                } else {
                    val given = binding.etAnswer.text.toString().trim()
                    if (given.isEmpty()) {
                        return
                    }
                    val right = isRightAnswer(given, flashCard.b())
                    binding.etAnswer.setBackgroundResource(if (right) DrawableResources.green_border_new else DrawableResources.button_rounded_corner_red_new)
                    binding.etAnswer.isEnabled = false
                    binding.tvAnswer.text = flashCard.b()
                    binding.llAnswer.visibility = View.VISIBLE
                }
                binding.llOneTimeButtonLayout.visibility = View.GONE
                if (!TextUtils.isEmpty(flashCard.j())) {
                    binding.tvSolution.text = Html.fromHtml(flashCard.j(), Html.FROM_HTML_MODE_LEGACY)
                    binding.llSolution.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /** Text answers match ignoring case and outer spaces; numbers match by value ("5.0" is "5"). */
        fun isRightAnswer(given: String, answer: String?): Boolean {
            val expected = answer?.trim() ?: return false
            val givenNumber = given.toDoubleOrNull()
            val expectedNumber = expected.toDoubleOrNull()
            if (givenNumber != null && expectedNumber != null) {
                return givenNumber == expectedNumber
            }
            return given.equals(expected, ignoreCase = true)
        }
    }
}
