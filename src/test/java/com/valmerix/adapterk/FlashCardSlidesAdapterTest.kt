/*
 * Tests FlashCardSlidesAdapter by creating and binding its view holders directly against a
 * FrameLayout parent. The helper adapter always adds an end card of type 1 after the given cards.
 * Each test binds position 0, as a question holder of view type 2 or a web card of view type 1.
 * marks reads the five option backgrounds as G, R or -, and loadedHtml reads the last HTML that
 * Robolectric's shadow saw loaded into the card's WebView.
 */
package com.valmerix.adapterk

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.valmerix.callback.FlashCardClickCallback
import com.valmerix.model.FlashCardSlidesRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlashCardSlidesAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val parent = FrameLayout(activity)

    private fun adapter(vararg cards: FlashCardSlidesRecord) =
        FlashCardSlidesAdapter(activity, "Biology", cards.toList() + FlashCardSlidesRecord(cardType = 1, html = "<p>end</p>"), object : FlashCardClickCallback {})

    private fun question(): Pair<FlashCardSlidesAdapter, FlashCardSlidesAdapter.QuestionViewHolder> {
        val adapter = adapter(FlashCardSlidesRecord(questionType = 2, optionA = "A", optionB = "B", optionC = "C", optionD = "D", optionE = "E"))
        // Binding position 0 gives the holder the question with five options built here.
        return adapter to (adapter.createViewHolder(parent, 2) as FlashCardSlidesAdapter.QuestionViewHolder).also { adapter.bindViewHolder(it, 0) }
    }

    private fun webCard(adapter: FlashCardSlidesAdapter): FlashCardSlidesAdapter.WebViewHolder =
        (adapter.createViewHolder(parent, 1) as FlashCardSlidesAdapter.WebViewHolder).also { adapter.bindViewHolder(it, 0) }

    /**
     * lastLoadDataWithBaseURL keeps only the latest load, so this reads the HTML of the newest
     * bind.
     */
    private fun loadedHtml(adapter: FlashCardSlidesAdapter) = shadowOf(webCard(adapter).binding.wvTextImageData).lastLoadDataWithBaseURL.data

    private fun FlashCardSlidesAdapter.QuestionViewHolder.marks(): String {
        val rows = with(binding) { listOf(llOptionALayout, llOptionBLayout, llOptionCLayout, llOptionDLayout, llOptionELayout) }
        // getDrawable returns a new instance each time, so backgrounds are compared by their
        // shared constantState.
        val green = ContextCompat.getDrawable(activity, DrawableResources.green_border_new)!!.constantState
        val red = ContextCompat.getDrawable(activity, DrawableResources.button_rounded_corner_red_new)!!.constantState
        return rows.joinToString("") { when (it.background.constantState) { green -> "G"; red -> "R"; else -> "-" } }
    }

    @Test
    fun aSingleAnswerTurnsOnlyItsLowercaseLetterGreen() {
        val holder = question().second
        // The lowercase "b" turns option B green.
        holder.highlightCorrectOption("b")
        assertEquals("-G---", holder.marks())
        // The uppercase "D" and null change nothing, so B stays the only green option.
        holder.highlightCorrectOption("D")
        holder.highlightCorrectOption(null)
        assertEquals("-G---", holder.marks())
    }

    @Test
    fun multipleAnswersTurnTheAnswersGreenAndTheOtherPicksRed() {
        val (adapter, holder) = question()
        adapter.userAnswers.addAll(listOf("a", "c"))
        // The key letters a and b turn green, and the user's other pick, c, turns red. The test
        // also expects only "c" to remain in userAnswers afterwards.
        holder.highlightMultipleAnswers("a,b")
        assertEquals("GGR--", holder.marks())
        assertEquals(listOf("c"), adapter.userAnswers)

        val (spaced, spacedHolder) = question()
        spaced.userAnswers.add("b")
        // With a space after the comma only "a" counts as a key letter, so the user's "b" is
        // marked red.
        spacedHolder.highlightMultipleAnswers("a, b")
        assertEquals("GR---", spacedHolder.marks())
    }

    @Test
    fun fontSizeFollowsTheTextLengthAndTheImage() {
        val p = "<p class='flashCardTheme_text'>"
        fun size(text: String) = Regex("font-size: (\\d+)px").find(loadedHtml(adapter(FlashCardSlidesRecord(cardType = 1, html = text))))?.groupValues?.get(1)
        // The length is that of the plain text, paragraph breaks included.
        assertEquals("26", size(p + "x".repeat(140) + "</p>"))
        assertEquals("20", size(p + "x".repeat(180) + "<img src='a.png'></p>"))
        assertEquals("24", size(p + "x".repeat(180) + "</p>"))
        assertEquals(null, size(p + "x".repeat(251) + "</p>"))
        val styled = loadedHtml(adapter(FlashCardSlidesRecord(cardType = 1, html = "<p style =\"font-size: 26px\">short</p>")))
        assertTrue(styled.contains("style=\"text-align: center; font-size: \""))
    }

    @Test
    fun themedCardsTakeTheirBackgroundFromTheHeadStyle() {
        val themed = adapter(FlashCardSlidesRecord(cardType = 1, html = "<p>x</p>", theme = "flashcardTheme_3"))
        // The background colour is read from the "_parent" rule for the card's theme in headStyle.
        // It is applied to both the card and its WebView.
        themed.headStyle = "<style>.flashcardTheme_3_parent { background-color: #AABBCC; }</style>"
        val card = webCard(themed).binding
        assertEquals(Color.parseColor("#AABBCC"), (card.clCardWebViewClick.background as ColorDrawable).color)
        assertEquals(Color.parseColor("#AABBCC"), shadowOf(card.wvTextImageData).backgroundColor)

        val unknown = adapter(FlashCardSlidesRecord(cardType = 1, html = "<p>x</p>", theme = "flashcardTheme_9"))
        unknown.headStyle = themed.headStyle
        // A theme with no matching rule leaves the card without a background.
        assertEquals(null, webCard(unknown).binding.clCardWebViewClick.background)

        val plain = adapter(FlashCardSlidesRecord(cardType = 1, html = "<p style=\"color: black\">x</p>"))
        // In dark mode a plain card gets the dialog_white background. Its HTML gains a leading
        // style block, and black text becomes white.
        plain.darkMode = true
        val plainCard = webCard(plain).binding
        assertEquals(ContextCompat.getColor(activity, ColorResources.dialog_white), (plainCard.clCardWebViewClick.background as ColorDrawable).color)
        val html = shadowOf(plainCard.wvTextImageData).lastLoadDataWithBaseURL.data
        assertTrue(html.startsWith("<html><head><style") && html.contains("color: white"))
        assertFalse(html.contains("color: black"))
    }
}
