/*
 * Drives FlashCardActivityNew under Robolectric with a five-card deck passed as the flashCards
 * extra. Positions 0 and 4 hold text cards, and positions 1 to 3 hold single-choice,
 * multiple-choice and typed questions. holder moves the ViewPager2 to a position, lets the main
 * looper lay it out and returns the bound view holder, whose binding the tests click and inspect.
 * Answer marks are compared through drawable constant states, and rebinding a position through the
 * activity's adapter is expected to clear them. The menu and unlock tests also read user data and
 * shared preferences and check which activity is started.
 */
package com.valmerix.ui

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.ActionIds
import com.valmerix.DrawableResources
import com.valmerix.adapterk.FlashCardSlidesAdapter
import com.valmerix.model.FlashCardSlidesRecord
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.ui.activities.CongratulationScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlashCardActivityNewTest {

    /**
     * Position 4 is the last card and becomes the completion card. The multiple-choice answer
     * "a,c" names the correct options by letter, and option C holds an image tag.
     */
    private val deck = arrayListOf<FlashCardSlidesRecord?>(
        FlashCardSlidesRecord(cardType = 1, html = "<p class='flashCardTheme_text'>Cells are the units of life.</p>"),
        FlashCardSlidesRecord(questionType = 1, answer = "b", question = "Which is an organelle?", optionA = "Atom", optionB = "Nucleus", solution = "The nucleus holds the DNA."),
        FlashCardSlidesRecord(questionType = 2, answer = "a,c", question = "Which are cells?", optionA = "Neuron", optionB = "Salt", optionC = "<img src='x.png'>"),
        FlashCardSlidesRecord(questionType = 3, answer = "Mitochondria", question = "The powerhouse of the cell?"),
        FlashCardSlidesRecord(cardType = 1, html = "<p>Done</p>")
    )

    private fun open(): FlashCardActivityNew {
        val intent = Intent(RuntimeEnvironment.getApplication(), FlashCardActivityNew::class.java)
            .putExtra("courseName", "Biology").putExtra("courseId", "7").putExtra("flashCards", deck)
        // setup runs the activity through create, start and resume, so the pager is bound before a
        // test touches it. Each call gives a new activity instance.
        return Robolectric.buildActivity(FlashCardActivityNew::class.java, intent).setup().get()
    }

    private fun holder(screen: FlashCardActivityNew, position: Int): RecyclerView.ViewHolder {
        // Jumps without smooth scrolling and idles the main looper so the RecyclerView inside the
        // pager lays out and binds the holder. findViewHolderForAdapterPosition returns null for a
        // position that is not bound, and the !! turns that into a NullPointerException.
        screen.binding.vpFlashCards.setCurrentItem(position, false)
        shadowOf(Looper.getMainLooper()).idle()
        return (screen.binding.vpFlashCards.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!
    }

    private fun question(screen: FlashCardActivityNew, position: Int) = (holder(screen, position) as FlashCardSlidesAdapter.QuestionViewHolder).binding

    /**
     * Drawables loaded from the same resource share a ConstantState, so comparing states tells
     * which resource a background came from. A view with no background never matches.
     */
    private fun shows(view: View, drawable: Int): Boolean =
        view.background?.constantState == ContextCompat.getDrawable(view.context, drawable)!!.constantState

    /**
     * The same comparison for a drawable already in hand, such as a compound drawable. A null
     * drawable never matches.
     */
    private fun Drawable?.sameAs(view: View, drawable: Int) = this?.constantState == ContextCompat.getDrawable(view.context, drawable)!!.constantState

    @Test
    fun tapsAndTouchesGoThroughTheDeckToTheCompletionCardWhichOpensTheCongratulation() {
        val screen = open()
        val first = (holder(screen, 0) as FlashCardSlidesAdapter.WebViewHolder).binding
        assertEquals(View.VISIBLE, first.ivFlashLogo.visibility)
        assertEquals(View.GONE, first.llLastPageBtn.visibility)
        // Tapping the text card advances one card. Tapping the typed question's main layout does
        // the same, from 3 to 4.
        first.root.performClick()
        assertEquals(1, screen.binding.vpFlashCards.currentItem)

        question(screen, 3).llMain.performClick()
        assertEquals(4, screen.binding.vpFlashCards.currentItem)

        screen.binding.vpFlashCards.setCurrentItem(0, false)
        // A down and up at one point on the card's WebView counts as a tap and also advances, from
        // 0 to 1.
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            first.wvTextImageData.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f, 10f, 0))
        }
        assertEquals(1, screen.binding.vpFlashCards.currentItem)

        val last = (holder(screen, 4) as FlashCardSlidesAdapter.WebViewHolder).binding
        // Binding the last card marks the view model completed and swaps the WebView for the
        // completion texts and buttons. It also logs the completion event.
        assertTrue(screen.viewModel.isCompleted)
        assertEquals(View.GONE, last.wvTextImageData.visibility)
        for (view in arrayOf(last.tvKeep, last.tvCompleted, last.llLastPageBtn)) {
            assertEquals(View.VISIBLE, view.visibility)
        }
        assertEquals(View.GONE, last.ivFlashLogo.visibility)
        assertTrue(FirebaseAnalytics.getInstance(screen).events.any { it.first == "FlashCard_completed_scr_view" })
        last.tvCompleted.performClick()
        assertEquals(CongratulationScreenActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun answeringMarksTheOptionsOrTheAnswerAndShowsTheSolution() {
        val screen = open()
        val single = question(screen, 1)
        assertEquals(View.GONE, single.llOneTimeButtonLayout.visibility)
        // Option A is wrong for answer "b", so A turns red and B gets the green border. The
        // solution appears, and B can no longer be picked.
        single.llOptionALayout.performClick()
        assertTrue(shows(single.llOptionALayout, DrawableResources.button_rounded_corner_red_new))
        assertTrue(shows(single.llOptionBLayout, DrawableResources.green_border_new))
        assertEquals(View.VISIBLE, single.llSolution.visibility)
        assertEquals("The nucleus holds the DNA.", single.tvSolution.text.toString())
        assertFalse(single.llOptionBLayout.isEnabled)
        // Rebinding the same position resets the card to its unanswered state.
        screen.adapter.bindViewHolder(holder(screen, 1), 1)
        assertTrue(single.llOptionBLayout.isEnabled)
        assertFalse(shows(single.llOptionBLayout, DrawableResources.green_border_new))
        assertEquals(View.GONE, single.llSolution.visibility)

        val multiple = question(screen, 2)
        // A long click on the image option is consumed and reloads its HTML with black text on a
        // white background.
        assertTrue(shadowOf(multiple.wvOptionC).onLongClickListener.onLongClick(multiple.wvOptionC))
        assertTrue(shadowOf(multiple.wvOptionC).lastLoadDataWithBaseURL.data.contains("color: #000; background-color: #ffffff;"))
        // A is clicked once and B three times, so both end up picked, as the later red mark on B
        // shows.
        multiple.llOptionALayout.performClick()
        multiple.llOptionBLayout.performClick()
        multiple.llOptionBLayout.performClick()
        multiple.llOptionBLayout.performClick()
        multiple.btnCheck.performClick()
        // After check, the correct options A and C get green borders whether or not they were
        // picked. B turns red with the wrong-tick icon as its end compound drawable, and the check
        // button hides.
        assertTrue(shows(multiple.llOptionALayout, DrawableResources.green_border_new))
        assertTrue(shows(multiple.llOptionCLayout, DrawableResources.green_border_new))
        assertTrue(shows(multiple.llOptionBLayout, DrawableResources.button_rounded_corner_red_new))
        assertTrue(multiple.tvOptionB.compoundDrawables[2].sameAs(multiple.tvOptionB, DrawableResources.ic_tickwrongoption))
        assertEquals(View.GONE, multiple.llOneTimeButtonLayout.visibility)
        screen.adapter.bindViewHolder(holder(screen, 2), 2)
        assertFalse(shows(multiple.llOptionALayout, DrawableResources.green_border_new))
        assertEquals(null, multiple.tvOptionB.compoundDrawables[2])

        val typed = question(screen, 3)
        // Surrounding spaces and letter case are ignored, so " mitochondria " matches
        // "Mitochondria".
        typed.etAnswer.setText(" mitochondria ")
        typed.btnCheck.performClick()
        assertTrue(shows(typed.etAnswer, DrawableResources.green_border_new))
        assertEquals(View.VISIBLE, typed.llAnswer.visibility)
        assertEquals("Mitochondria", typed.tvAnswer.text.toString())
        // Rebinding empties and re-enables the answer field.
        screen.adapter.bindViewHolder(holder(screen, 3), 3)
        assertTrue(typed.etAnswer.isEnabled && typed.etAnswer.text.isEmpty())
        assertFalse(shows(typed.etAnswer, DrawableResources.green_border_new))
    }

    @Test
    fun tappingAnImageOptionPicksItsRow() {
        val multiple = question(open(), 2)
        // A click on the image option's WebView selects the whole option row.
        multiple.wvOptionC.performClick()
        assertTrue(multiple.llOptionCLayout.isSelected)
    }

    @Test
    fun theMenuLetsOnlyAPremiumUserSaveAndViewAgainGoesToTheFirstCard() {
        val screen = open()
        // A non-premium user sees neither the save action nor view-again in the popup.
        screen.binding.ivMenu.performClick()
        assertTrue(screen.popupWindow.isShowing)
        assertEquals(View.GONE, screen.popupWindow.contentView.findViewById<View>(ActionIds.saveToReviseLater).visibility)
        assertEquals(View.GONE, screen.popupWindow.contentView.findViewById<View>(ActionIds.viewAgain).visibility)
        screen.popupWindow.dismiss()
        // After a premium user is saved, the menu shows the save action. This screen's unlock
        // label, created before that, is still visible.
        com.valmerix.util.UserCacheManager(screen).saveUserData(com.valmerix.datamodels.UserData(name = "Ravi", premium = true))
        screen.binding.ivMenu.performClick()
        val save = screen.popupWindow.contentView.findViewById<View>(ActionIds.saveToReviseLater)
        assertEquals(View.VISIBLE, save.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(com.valmerix.R.id.tvUnlock).visibility)
        save.performClick()
        assertTrue(screen.isSaved)
        // A new activity for the same deck already reports it saved, so the saved state outlives
        // the screen, and that activity hides the unlock label.
        val reopened = open()
        assertTrue(reopened.isSaved)
        assertEquals(View.GONE, reopened.findViewById<View>(com.valmerix.R.id.tvUnlock).visibility)

        // Once the last card is reached, view-again dismisses the popup and jumps back to the
        // first card.
        holder(screen, 4)
        screen.binding.ivMenu.performClick()
        screen.popupWindow.contentView.findViewById<View>(ActionIds.viewAgain).performClick()
        assertFalse(screen.popupWindow.isShowing)
        assertEquals(0, screen.binding.vpFlashCards.currentItem)
    }

    @Test
    fun unlockingAllFlashCardsOpensThePaymentScreen() {
        val screen = open()
        (holder(screen, 4) as FlashCardSlidesAdapter.WebViewHolder).binding.unlockFlashCardTv.performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(PaymentBaseActivity::class.java.name, started.component!!.className)
        assertEquals("0", started.getStringExtra("catId"))
        assertEquals("0", started.getStringExtra("courseId"))
        assertTrue(FirebaseAnalytics.getInstance(screen).events.any { it.first == "FlashCard_unlock_all_fsh_click" })
    }

    @Test
    fun theScreensUnlockOpensThePaymentScreenForTheStoredCategory() {
        val screen = open()
        // The unlock label reads catId and catName from the activity's preferences at the moment
        // of the click.
        screen.preferences!!.edit().putString("catId", "3").putString("catName", "Class 10").apply()
        screen.findViewById<View>(com.valmerix.R.id.tvUnlock).performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(PaymentBaseActivity::class.java.name, started.component!!.className)
        assertEquals("3", started.getStringExtra("catId"))
        assertEquals("Class 10", started.getStringExtra("catName"))
    }

    @Test
    fun theCongratulationScreenCloses() {
        val screen = Robolectric.buildActivity(CongratulationScreenActivity::class.java).setup().get()
        // The close label finishes the congratulation screen directly.
        screen.findViewById<View>(com.valmerix.R.id.tvClose).performClick()
        assertTrue(screen.isFinishing)
    }
}
