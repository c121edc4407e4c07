package com.valmerix.adapterk

import android.view.View
import com.valmerix.model.FlashCardSlidesRecord

/**
 * A tap on option [letter] ("a".."e") of a question card. Type 1 answers at once: the pick becomes
 * the only entry of the deck's userAnswers and the check button grades it. Other types add the
 * letter to userAnswers, or take it out when it is there, and mark the option as selected.
 */
open class OptionClickListener(
    val adapter: FlashCardSlidesAdapter,
    val questionTypeId: Int?,
    val holder: FlashCardSlidesAdapter.QuestionViewHolder,
    val flashCard: FlashCardSlidesRecord,
    val letter: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (questionTypeId == 1) {
            adapter.userAnswers.clear()
            adapter.userAnswers.add(letter)
            holder.binding.btnCheck.performClick()
        } else {
            v.isSelected = !adapter.userAnswers.remove(letter)
            if (v.isSelected) {
                adapter.userAnswers.add(letter)
            }
        }
    }
}

class OptionAClickListener(adapter: FlashCardSlidesAdapter, questionTypeId: Int?, holder: FlashCardSlidesAdapter.QuestionViewHolder, flashCard: FlashCardSlidesRecord) :
    OptionClickListener(adapter, questionTypeId, holder, flashCard, "a")

/** Option B; the deck passes it one more value, [kind] 0, which the tap does not need. */
class OptionBClickListener(adapter: FlashCardSlidesAdapter, questionTypeId: Int?, holder: FlashCardSlidesAdapter.QuestionViewHolder, flashCard: FlashCardSlidesRecord, val kind: Int) :
    OptionClickListener(adapter, questionTypeId, holder, flashCard, "b")

class OptionCClickListener(adapter: FlashCardSlidesAdapter, questionTypeId: Int?, holder: FlashCardSlidesAdapter.QuestionViewHolder, flashCard: FlashCardSlidesRecord) :
    OptionClickListener(adapter, questionTypeId, holder, flashCard, "c")

class OptionDClickListener(adapter: FlashCardSlidesAdapter, questionTypeId: Int?, holder: FlashCardSlidesAdapter.QuestionViewHolder, flashCard: FlashCardSlidesRecord) :
    OptionClickListener(adapter, questionTypeId, holder, flashCard, "d")

class OptionEClickListener(adapter: FlashCardSlidesAdapter, questionTypeId: Int?, holder: FlashCardSlidesAdapter.QuestionViewHolder, flashCard: FlashCardSlidesRecord) :
    OptionClickListener(adapter, questionTypeId, holder, flashCard, "e")
