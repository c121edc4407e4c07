/*
 * Shows a course's flash cards as RecyclerView pages, where each record becomes either an HTML
 * content page in a WebView or a quiz question with up to five options or a typed answer.
 * getItemViewType picks the page kind from the record, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills it, first resetting whatever a recycled holder still shows
 * and then attaching click listeners that receive this adapter. buildDarkHtml and buildBlackHtml
 * wrap markup in a styled page, and the typeface helpers switch to the roboto faces when markup
 * contains <sub>. QuestionViewHolder colours options green or red from the adapter-wide
 * userAnswers list. The last card also shows a completion area that logs an analytics event and
 * can open CongratulationScreenActivity.
 */
package com.valmerix.adapterk

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.ColorResources
import com.valmerix.activity.ActionClickListener
import com.valmerix.DrawableResources
import com.valmerix.Course.FlashCardCompletionClickListener
import com.valmerix.ui.activities.CongratulationScreenActivity
import com.valmerix.Course.QuestionButtonClickListener
import com.valmerix.Course.ReviewClickListener
import com.valmerix.callback.FlashCardClickCallback
import com.valmerix.databinding.FlashCardImageTextItemLayoutBinding
import com.valmerix.databinding.ItemFlashQuestionsBinding
import com.valmerix.model.FlashCardSlidesRecord
import com.valmerix.util.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import java.util.ArrayList

/**
 * flashCards may be null or hold null entries: a null list gives zero items, and a null entry gets
 * view type 2 but binds nothing. The click listener classes built in onBindViewHolder receive this
 * adapter, so they can reach its fields and helpers.
 */
class FlashCardSlidesAdapter(val context: Context, courseName: String?, var flashCards: List<FlashCardSlidesRecord?>?, val flashCardClick: FlashCardClickCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until a caller assigns it; nothing in this class assigns it.
     */
    var pageChangeListener: PageChangeListener? = null
    var isDarkModeEnabled = false
    /**
     * Read in onBindViewHolder: when true and the card has no theme name (l() is null), "color:
     * black" in the card HTML becomes "color: white".
     */
    var darkMode = false
    /**
     * Obtained once per adapter; every bind of the last card logs a completion event through it.
     */
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    /**
     * Holds answer letters for the whole adapter, not for one holder, so every question page
     * shares it. highlightMultipleAnswers removes entries from it while it works.
     */
    val userAnswers = ArrayList<String?>()
    /**
     * CSS placed inside the <Head> of each content page, and also searched by onBindViewHolder for
     * a theme's "_parent" background color. While it holds no such rule, themed cards keep their
     * current background.
     */
    var headStyle: String = ""
    /**
     * These six faces are read from assets once, when the adapter is built. The lato faces are the
     * default, and the roboto faces are chosen whenever the text contains <sub>.
     */
    val latoBold: Typeface = Typeface.createFromAsset(context.assets, "fonts/lato_bold.ttf")
    val latoBlack: Typeface = Typeface.createFromAsset(context.assets, "fonts/lato_black.ttf")
    val latoRegular: Typeface = Typeface.createFromAsset(context.assets, "fonts/lato_regular.ttf")
    val robotoBlack: Typeface = Typeface.createFromAsset(context.assets, "fonts/roboto_black.ttf")
    val robotoBold: Typeface = Typeface.createFromAsset(context.assets, "fonts/roboto_bold.ttf")
    val robotoRegular: Typeface = Typeface.createFromAsset(context.assets, "fonts/roboto_regular.ttf")
    /**
     * Declared without a value here and assigned in the init block at the end of the class, which
     * runs after all the property initializers above.
     */
    val preferences: SharedPreferences
    /**
     * Bound to the main looper, so any Runnable posted through it runs on the UI thread.
     */
    val mainHandler: Handler

    /**
     * Zero when the list is null, so the RecyclerView shows no pages instead of failing.
     */
    override fun getItemCount(): Int {
        return if (flashCards != null) flashCards!!.size else 0
    }

    /**
     * Only a non-null record whose i() returns 1 gets type 1, the WebView page. A null list, a
     * null entry or any other i() value gives type 2, the question page.
     */
    override fun getItemViewType(position: Int): Int {
        if (flashCards != null) {
            val flashCardSlidesRecord = flashCards!![position]
            if (flashCardSlidesRecord != null && flashCardSlidesRecord.i() == 1) {
                return 1
            }
        }
        return 2
    }

    /**
     * The single callback takes the adapter position of the page it reports.
     */
    interface PageChangeListener {
        fun onPageChange(position: Int)
    }

    /**
     * Holds the binding of a type 1 page. All of its state is set in onBindViewHolder, which
     * covers both the normal card and the last-card layout.
     */
    inner class WebViewHolder(val binding: FlashCardImageTextItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    inner class QuestionViewHolder(val binding: ItemFlashQuestionsBinding) : RecyclerView.ViewHolder(binding.root) {
        // The answer field's own background, put back when the holder shows another card.
        val answerBackground: Drawable? = binding.etAnswer.background

        /**
         * Takes one lower-case letter "a" to "e" and gives that row a green border and a tick icon
         * at its end. Null, upper case or any other string changes nothing, and no other row is
         * reset here.
         */
        fun highlightCorrectOption(correctAns: String?) {
            Log.d("TAG", "selectTheBackGroundColorOfCorrectAnswer: ........$correctAns")
            if (correctAns != null) {
                when (correctAns) {
                    "a" -> {
                        binding.llOptionALayout.setBackground(ResourcesCompat.getDrawable(context.resources, DrawableResources.green_border_new, null))
                        binding.tvOptionA.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_tickrightoption, 0)
                    }
                    "b" -> {
                        binding.llOptionBLayout.setBackground(ResourcesCompat.getDrawable(context.resources, DrawableResources.green_border_new, null))
                        binding.tvOptionB.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_tickrightoption, 0)
                    }
                    "c" -> {
                        binding.llOptionCLayout.setBackground(ResourcesCompat.getDrawable(context.resources, DrawableResources.green_border_new, null))
                        binding.tvOptionC.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_tickrightoption, 0)
                    }
                    "d" -> {
                        binding.llOptionDLayout.setBackground(ResourcesCompat.getDrawable(context.resources, DrawableResources.green_border_new, null))
                        binding.tvOptionD.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_tickrightoption, 0)
                    }
                    "e" -> {
                        binding.llOptionELayout.setBackground(ResourcesCompat.getDrawable(context.resources, DrawableResources.green_border_new, null))
                        binding.tvOptionE.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_tickrightoption, 0)
                    }
                }
            }
        }

        // Marks the correct options green and the remaining user answers red.
        fun highlightMultipleAnswers(correctAns: String?) {
            // With correctAns "a,b" this gives ["a", "b"]. Parts are not trimmed, so "a, b" gives
            // " b", which matches no option and is neither highlighted nor removed.
            val correctAnswers = if (correctAns != null) correctAns.split(',') else null
            Log.d("TAG", "setMultipleOptionBackGround: " + userAnswers.toString() + ".............." + correctAnswers + "....")
            if (correctAnswers != null) {

                Log.d("TAG", "setMultipleOptionBackGround: .correcAns != null...")
                for (correctAnsAt in correctAnswers) {
                    // Removes the first matching entry from the shared userAnswers list, so after
                    // the loop it holds only the wrong picks. For userAnswers [a, c] and
                    // correctAns "a,b", rows A and B turn green and c is left over.
                    userAnswers.remove(correctAnsAt)
                    highlightCorrectOption(correctAnsAt)
                }
            }

            Log.d("TAG", "setMultipleOptionBackGround:.listOfUserAnswer.." + userAnswers.toString())
            // Every entry still in the list gets the red background and a cross icon. In the
            // example above this marks row C. A letter outside "a" to "e" is skipped.
            for (ans in userAnswers) {
                val wrongAns = ans.toString()
                Log.d("TAG", "selectTheBackGroundColorOfCorrectAnswer: ........" + wrongAns)
                when (wrongAns) {
                    "a" -> {
                        binding.llOptionALayout.setBackground(ResourcesCompat.getDrawable(context.resources, DrawableResources.button_rounded_corner_red_new, null))
                        binding.tvOptionA.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_tickwrongoption, 0)
                    }
                    "b" -> {
                        binding.llOptionBLayout.setBackground(ResourcesCompat.getDrawable(context.resources, DrawableResources.button_rounded_corner_red_new, null))
                        binding.tvOptionB.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_tickwrongoption, 0)
                    }
                    "c" -> {
                        binding.llOptionCLayout.setBackground(ResourcesCompat.getDrawable(context.resources, DrawableResources.button_rounded_corner_red_new, null))
                        binding.tvOptionC.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_tickwrongoption, 0)
                    }
                    "d" -> {
                        binding.llOptionDLayout.setBackground(ResourcesCompat.getDrawable(context.resources, DrawableResources.button_rounded_corner_red_new, null))
                        binding.tvOptionD.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_tickwrongoption, 0)
                    }
                    "e" -> {
                        binding.llOptionELayout.setBackground(ResourcesCompat.getDrawable(context.resources, DrawableResources.button_rounded_corner_red_new, null))
                        binding.tvOptionE.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_tickwrongoption, 0)
                    }
                }
            }
        }
    }

    /**
     * viewType 1 builds the WebView page. Any other value builds a question page, the same
     * fallback getItemViewType uses for null records.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = FlashCardImageTextItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            WebViewHolder(binding)
        } else {
            val binding = ItemFlashQuestionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            QuestionViewHolder(binding)
        }
    }

    // Wraps content in an html page with pure_black text on a dialog_white background.
    fun buildDarkHtml(content: String?): String {
        // Each color resource is masked with 0x00ffffff so the alpha byte drops out before the hex
        // digits go into CSS. For example, an opaque black 0xFF000000 masks to 0, toHexString
        // gives "0", and the final replace turns "#0;" into "#000;".
        return ("<html><head><style type=\"text/css\">@font-face {\n" +
                "    font-family: MyFont;\n" +
                "    src: url(\"file:///android_asset/fonts/lato_regular.ttf\")\n" +
                "        } body {color: #" + Integer.toHexString(ContextCompat.getColor(context, ColorResources.pure_black) and 0x00ffffff) + "; background-color: #" + Integer.toHexString(ContextCompat.getColor(context, ColorResources.dialog_white) and 0x00ffffff) + ";}" +
                " </style></head><body>" + content + "</body></html>").replace("#0;", "#000;", false)
    }

    // Wraps content in an html page with pure_black text on a dialog_white background.
    fun buildBlackHtml(content: String?): String {
        // The same "#0;" to "#000;" fix applies as in buildDarkHtml.
        return ("<html><head><style type=\"text/css\">@font-face {\n" +
                "    font-family: MyFont;\n" +
                "    src: url(\"file:///android_asset/fonts/lato_regular.ttf\")\n" +
                "        } body {color: #" + Integer.toHexString(ContextCompat.getColor(context, ColorResources.pure_black) and 0x00ffffff) + "; background-color: #" + Integer.toHexString(ContextCompat.getColor(context, ColorResources.dialog_white) and 0x00ffffff) + ";}" +
                " </style></head><body>" + content + "</body></html>").replace("#0;", "#000;", false)
    }

    /**
     * Null or empty text, and text without "<sub>", give latoBold. Only text containing "<sub>"
     * gives robotoBold.
     */
    fun getBoldTypeface(text: String?): Typeface {
        return if (!TextUtils.isEmpty(text) && text != null && text.contains("<sub>")) robotoBold else latoBold
    }

    /**
     * Same rule as getBoldTypeface, choosing between robotoRegular and latoRegular.
     */
    fun getRegularTypeface(text: String?): Typeface {
        return if (!TextUtils.isEmpty(text) && text != null && text.contains("<sub>")) robotoRegular else latoRegular
    }

    // Hides every option layout except the two given options.
    fun hideOtherOptions(binding: ItemFlashQuestionsBinding, firstOption: String, secondOption: String) {
        // Only sets rows to GONE and never makes one VISIBLE, so a caller must restore visibility
        // before reusing the binding. A letter other than "a" to "e" in either argument leaves
        // every row unchanged.
        val optionE = binding.llOptionELayout
        val optionD = binding.llOptionDLayout
        val optionB = binding.llOptionBLayout
        val optionA = binding.llOptionALayout
        val optionC = binding.llOptionCLayout
        // When both letters are equal, the other four rows are hidden. For example, ("b", "d")
        // hides A, C and E and leaves B and D as they were.
        when (firstOption) {
            "a" -> when (secondOption) {
                "a" -> {
                    optionB.setVisibility(View.GONE)
                    optionC.setVisibility(View.GONE)
                    optionD.setVisibility(View.GONE)
                    optionE.setVisibility(View.GONE)
                }
                "b" -> {
                    optionC.setVisibility(View.GONE)
                    optionD.setVisibility(View.GONE)
                    optionE.setVisibility(View.GONE)
                }
                "c" -> {
                    optionB.setVisibility(View.GONE)
                    optionD.setVisibility(View.GONE)
                    optionE.setVisibility(View.GONE)
                }
                "d" -> {
                    optionC.setVisibility(View.GONE)
                    optionB.setVisibility(View.GONE)
                    optionE.setVisibility(View.GONE)
                }
                "e" -> {
                    optionC.setVisibility(View.GONE)
                    optionB.setVisibility(View.GONE)
                    optionD.setVisibility(View.GONE)
                }
            }
            "b" -> when (secondOption) {
                "a" -> {
                    optionC.setVisibility(View.GONE)
                    optionD.setVisibility(View.GONE)
                    optionE.setVisibility(View.GONE)
                }
                "b" -> {
                    optionA.setVisibility(View.GONE)
                    optionC.setVisibility(View.GONE)
                    optionD.setVisibility(View.GONE)
                    optionE.setVisibility(View.GONE)
                }
                "c" -> {
                    optionA.setVisibility(View.GONE)
                    optionD.setVisibility(View.GONE)
                    optionE.setVisibility(View.GONE)
                }
                "d" -> {
                    optionC.setVisibility(View.GONE)
                    optionA.setVisibility(View.GONE)
                    optionE.setVisibility(View.GONE)
                }
                "e" -> {
                    optionC.setVisibility(View.GONE)
                    optionA.setVisibility(View.GONE)
                    optionD.setVisibility(View.GONE)
                }
            }
            "c" -> when (secondOption) {
                "a" -> {
                    optionB.setVisibility(View.GONE)
                    optionD.setVisibility(View.GONE)
                    optionE.setVisibility(View.GONE)
                }
                "b" -> {
                    optionA.setVisibility(View.GONE)
                    optionD.setVisibility(View.GONE)
                    optionE.setVisibility(View.GONE)
                }
                "c" -> {
                    optionA.setVisibility(View.GONE)
                    optionB.setVisibility(View.GONE)
                    optionD.setVisibility(View.GONE)
                    optionE.setVisibility(View.GONE)
                }
                "d" -> {
                    optionA.setVisibility(View.GONE)
                    optionB.setVisibility(View.GONE)
                    optionE.setVisibility(View.GONE)
                }
                "e" -> {
                    optionA.setVisibility(View.GONE)
                    optionB.setVisibility(View.GONE)
                    optionD.setVisibility(View.GONE)
                }
            }
            "d" -> when (secondOption) {
                "a" -> {
                    optionC.setVisibility(View.GONE)
                    optionB.setVisibility(View.GONE)
                    optionE.setVisibility(View.GONE)
                }
                "b" -> {
                    optionA.setVisibility(View.GONE)
                    optionC.setVisibility(View.GONE)
                    optionE.setVisibility(View.GONE)
                }
                "c" -> {
                    optionA.setVisibility(View.GONE)
                    optionB.setVisibility(View.GONE)
                    optionE.setVisibility(View.GONE)
                }
                "d" -> {
                    optionC.setVisibility(View.GONE)
                    optionA.setVisibility(View.GONE)
                    optionB.setVisibility(View.GONE)
                    optionE.setVisibility(View.GONE)
                }
                "e" -> {
                    optionC.setVisibility(View.GONE)
                    optionB.setVisibility(View.GONE)
                    optionA.setVisibility(View.GONE)
                }
            }
            "e" -> when (secondOption) {
                "a" -> {
                    optionC.setVisibility(View.GONE)
                    optionD.setVisibility(View.GONE)
                    optionB.setVisibility(View.GONE)
                }
                "b" -> {
                    optionA.setVisibility(View.GONE)
                    optionD.setVisibility(View.GONE)
                    optionC.setVisibility(View.GONE)
                }
                "c" -> {
                    optionA.setVisibility(View.GONE)
                    optionB.setVisibility(View.GONE)
                    optionD.setVisibility(View.GONE)
                }
                "d" -> {
                    optionC.setVisibility(View.GONE)
                    optionB.setVisibility(View.GONE)
                    optionA.setVisibility(View.GONE)
                }
                "e" -> {
                    optionC.setVisibility(View.GONE)
                    optionA.setVisibility(View.GONE)
                    optionB.setVisibility(View.GONE)
                    optionD.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Dispatches on the holder's view type. Type 1 renders the card HTML in a WebView and may
     * switch to the completion layout. Type 2 resets the question views, then fills the question,
     * the five options and their listeners. Records that are null at this position are skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolderType = holder.itemViewType
        val flashCard: FlashCardSlidesRecord?
        if (viewHolderType == 1) {
            if (flashCards != null) {
                val realPosition = position
                flashCard = flashCards!![realPosition]
                if (flashCard != null) {
                    val imageWebViewHolder = holder as WebViewHolder
                    val binding = imageWebViewHolder.binding
                    binding.wvTextImageData.setScrollbarFadingEnabled(true)

                    // The logo appears only on the first page and is hidden on every other page,
                    // because a recycled holder may still show it.
                    if (realPosition == 0) {
                        binding.ivFlashLogo.setVisibility(View.VISIBLE)
                    } else {
                        binding.ivFlashLogo.setVisibility(View.GONE)
                    }
                    // Both listeners take the adapter and this position, so a tap on the page or a
                    // touch on its WebView can act on the current page.
                    val nextPageClickListener = NextPageClickListener(this, realPosition)
                    binding.root.setOnClickListener(nextPageClickListener)
                    val pageTouchListener = PageTouchListener(this, realPosition)
                    binding.wvTextImageData.setOnTouchListener(pageTouchListener)
                    var html: String?
                    var isText = ""
                    // k() holds the card HTML. The !! throws if it is null, so type 1 records must
                    // carry it.
                    val cardHtml = flashCard.k()!!
                    // The flagged overload exists only from API 24; older devices use the
                    // one-argument form. The result is the visible text with tags removed, and its
                    // length picks the font-size bucket below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        isText = Html.fromHtml(cardHtml, Html.FROM_HTML_MODE_LEGACY).toString()
                    } else {
                        isText = Html.fromHtml(cardHtml).toString()
                    }
                    // Every <img gets an inline style limiting its width to the page and giving it
                    // a white background.
                    html = flashCard.k()?.replace("<img ".toRegex(), "<img style='max-width: 100%; background-color:#FFFFFF' ")?.replace("\"".toRegex(), "\"")
                    // Cards with an image and 1 to 150 visible characters get 26px text. Cards
                    // with 150 to 250 get 20px. Because the first test takes 150 itself, a length
                    // of 150 lands at 26px. Text over 250 characters keeps the markup as it is.
                    if (isText.length > 0 && html!!.contains("<img") && isText.length >= 1 && isText.length <= 150) {
                        if (!cardHtml.contains("style", true)) {
                            // The lookbehind inserts an opening span right after each <p
                            // class='flashCardTheme_text'>, and the lookahead closes a span before
                            // every </p> in the card, whatever paragraph it ends.
                            html = html.replace("(?<=<p class='flashCardTheme_text'>)".toRegex(), "<span style=\"font-size: 26px; display: block; text-align: center\">").replace("(?=</p>)".toRegex(), "</span>")
                        } else {
                            // When the source already has style attributes, "style =" is
                            // normalised so the next replace finds it. Then text-align: center is
                            // put in front of every inline style, and every "26px" is deleted,
                            // leaving that declaration without a value.
                            html = html.replace("style =", "style=")
                            html = html.replace("style=\"", "style=\"text-align: center; ")
                            html = html.replace("26px", "")
                        }
                    } else if (isText.length > 0 && html!!.contains("<img") && isText.length >= 150 && isText.length <= 250) {
                        if (!cardHtml.contains("style", true)) {
                            html = html.replace("(?<=<p class='flashCardTheme_text'>)".toRegex(), "<span style=\"font-size: 20px; display: block; text-align: center\">").replace("(?=</p>)".toRegex(), "</span>")
                        } else {
                            html = html.replace("style =", "style=")
                            html = html.replace("style=\"", "style=\"text-align: center; ")
                            html = html.replace("20px", "")
                        }
                    } else if (isText.length > 0 && isText.length in 1..150) {
                        if (!html!!.contains("style", true)) {
                            html = html.replace("(?<=<p class='flashCardTheme_text'>)".toRegex(), "<span style=\"font-size: 26px; display: block; text-align: center\">").replace("(?=</p>)".toRegex(), "</span>")
                        } else {
                            html = html.replace("style =", "style=")
                            html = html.replace("style=\"", "style=\"text-align: center; ")
                            html = html.replace("26px", "")
                        }
                    } else if (isText.length > 0 && isText.length >= 150 && isText.length <= 250) {
                        if (!html!!.contains("style", true)) {
                            html = html.replace("(?<=<p class='flashCardTheme_text'>)".toRegex(), "<span style=\"font-size: 24px; display: block; text-align: center\">").replace("(?=</p>)".toRegex(), "</span>")
                        } else {
                            html = html.replace("style =", "style=")
                            html = html.replace("style=\"", "style=\"text-align: center; ")
                            html = html.replace("24px", "")
                        }
                    }
                    // Only cards without a theme name change colour, and only where the markup
                    // spells exactly "color: black".
                    if (darkMode && flashCard.l() == null) {
                        Log.d("final is Dark", "true")
                        html = html!!.replace("color: black", "color: white", false)
                    }
                    Log.d("v2v2v", html!!)
                    // headStyle goes into the head, so the theme classes used by the card markup
                    // resolve inside the WebView.
                    var data = "<Html>\n" +
                            " <Head>" + headStyle +
                            "</Head>\n" +
                            "\n" +
                            "<body>" + html + "</body>\n" +
                            "    \n" +
                            "</Html>"

                    val themeName = flashCard.l()
                    // With no theme name, the card container and the WebView use the fixed color
                    // resources, and the page gets the body colours from buildDarkHtml.
                    if (themeName == null) {
                        binding.clCardWebViewClick.setBackgroundColor(ContextCompat.getColor(context, ColorResources.dialog_white))
                        binding.wvTextImageData.setBackgroundColor(ContextCompat.getColor(context, ColorResources.white_only))
                        // buildDarkHtml wraps the whole <Html> document built above inside the
                        // body of a second html page.
                        data = buildDarkHtml(data)
                    } else {
                        // Looks up the theme's "<class>_parent" background color in the head style
                        val className = flashCard.l() + "_parent"
                        // The theme name is put into the pattern as it stands and followed by
                        // "_parent". Only a six-digit hex color right after "background-color:" is
                        // captured.
                        val regex = Regex("\\." + className + "\\{background-color:(#[0-9A-Fa-f]{6})")
                        // Spaces are stripped from headStyle first. For example, l() =
                        // "flashcardTheme_3" and a head rule ".flashcardTheme_3_parent {
                        // background-color: #1A2B3C; }" become
                        // ".flashcardTheme_3_parent{background-color:#1A2B3C;}", so group 1 is
                        // "#1A2B3C".
                        val res = regex.find(headStyle.replace(" ", ""))
                        var backgroundColor: String?
                        if (res != null) {
                            backgroundColor = res.groups[1]?.value?.trim()
                            println("Background color of flashcardTheme_3_parent: " + backgroundColor!!)
                        } else {
                            println("Background color not found.")
                            backgroundColor = ""
                        }
                        // When no color is found, both views keep whatever background they had
                        // before, including one set for an earlier card in a recycled holder.
                        if (!TextUtils.isEmpty(backgroundColor)) {
                            binding.clCardWebViewClick.setBackgroundColor(Color.parseColor(backgroundColor))
                            binding.wvTextImageData.setBackgroundColor(Color.parseColor(backgroundColor))
                        }
                    }

                    // The base URL is empty and the page is loaded as UTF-8 HTML text.
                    binding.wvTextImageData.loadDataWithBaseURL("", data, "text/html; charset=utf-8", "UTF-8", "")
                    Log.d("wvTextImageData", "bind:  else--- ---darkMode")

                    // Only the last adapter position gets the completion layout. Every other
                    // position restores the normal layout in the else branch, because holders are
                    // recycled between the two.
                    if (holder.adapterPosition == (flashCards?.size?.minus(1) ?: 0)) {
                        analytics.logEvent("FlashCard_completed_scr_view", null)
                        binding.wvTextImageData.setVisibility(View.GONE)
                        binding.laFlashCard.setVisibility(View.VISIBLE)
                        binding.tvKeep.setVisibility(View.VISIBLE)
                        binding.tvCompleted.setVisibility(View.VISIBLE)
                        // The completion label opens CongratulationScreenActivity from the clicked
                        // view's own context.
                        binding.tvCompleted.setOnClickListener { it.context.startActivity(Intent(it.context, CongratulationScreenActivity::class.java)) }
                        binding.laFlashCard.animate()

                        binding.llLastPageBtn.setVisibility(View.VISIBLE)
                        // The card container shrinks to its content so the completion views below
                        // it have room. The cast requires the container's parent to be a
                        // FrameLayout.
                        val params = binding.clCardWebViewClick.layoutParams as FrameLayout.LayoutParams
                        params.height = FrameLayout.LayoutParams.WRAP_CONTENT
                        binding.clCardWebViewClick.layoutParams = params

                        // Dropping the bottom constraint lets the hidden WebView stop stretching
                        // to the bottom of the card.
                        val layoutParams = binding.wvTextImageData.layoutParams
                        (layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        binding.wvTextImageData.layoutParams = layoutParams
                    } else {
                        // Undoes every change made by the last-card branch: visibilities, the
                        // MATCH_PARENT height and the bottom-to-parent constraint.
                        binding.wvTextImageData.setVisibility(View.VISIBLE)
                        binding.laFlashCard.setVisibility(View.GONE)
                        binding.tvKeep.setVisibility(View.GONE)
                        binding.tvCompleted.setVisibility(View.GONE)
                        binding.llLastPageBtn.setVisibility(View.GONE)

                        val params = binding.clCardWebViewClick.layoutParams as FrameLayout.LayoutParams
                        params.height = FrameLayout.LayoutParams.MATCH_PARENT
                        binding.clCardWebViewClick.layoutParams = params

                        val layoutParams = binding.wvTextImageData.layoutParams
                        (layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        binding.wvTextImageData.layoutParams = layoutParams
                    }

                    // Attached on every bind of a type 1 page, with 2 passed to the listener.
                    binding.unlockFlashCardTv.setOnClickListener(
                            FlashCardCompletionClickListener(
                                    this, 2))
                }
            }
            // Type 1 binding ends here, so none of the question code below runs for it.
            return
        }
        // A view type other than 1 or 2 binds nothing.
        if (viewHolderType != 2) {
            return
        }
        val question: String?
        /*** viewHolderType==2... Question **/
        if (flashCards != null) {
            val realPosition = position
            flashCard = flashCards!![realPosition]
            if (flashCard != null) {
                val quizViewHolder = holder as QuestionViewHolder
                // a() picks the question type. The branches below handle the values 1 to 5, and
                // null or any other value keeps the type-specific views as they were.
                val questionTypeId = flashCard.a()

                val binding = quizViewHolder.binding

                // A tap anywhere on the question page goes to ReviewClickListener with 4.
                binding.llMain.setOnClickListener(ReviewClickListener(this, 4))

                // The spacer is removed only for type 2 questions.
                if (questionTypeId != null && questionTypeId == 2) {
                    binding.space.setVisibility(View.GONE)
                } else {
                    binding.space.setVisibility(View.VISIBLE)
                }

                /*** ......question on type......**/
                val llOneTimeButtonLayout = binding.llOneTimeButtonLayout
                val tvMultipleMsg = binding.tvMultipleMsg
                val llOptionLayout = binding.llOptionLayout
                val etAnswer = binding.etAnswer
                val llSolution = binding.llSolution
                // Question types: 1 shows options without the check button, and 2 adds the
                // multiple-answer message and the check button. 3 takes free text, 4 a signed
                // decimal, and 5 digits with '.' or ','. Any other type leaves these views as the
                // last bind set them.
                // A reused holder may show an earlier card's answer: every question type starts unanswered.
                if (questionTypeId in 1..5) {
                    for ((row, text) in listOf(binding.llOptionALayout to binding.tvOptionA, binding.llOptionBLayout to binding.tvOptionB, binding.llOptionCLayout to binding.tvOptionC,
                            binding.llOptionDLayout to binding.tvOptionD, binding.llOptionELayout to binding.tvOptionE)) {
                        row.setBackgroundResource(DrawableResources.blue_bg_selector)
                        row.isEnabled = true
                        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                    etAnswer.setText("")
                    etAnswer.isEnabled = true
                    etAnswer.background = quizViewHolder.answerBackground
                    llSolution.setVisibility(View.GONE)
                    binding.llAnswer.setVisibility(View.GONE)
                }
                if (questionTypeId != null && questionTypeId == 1) {
                    Log.d("TAG", "bind: ........1")
                    tvMultipleMsg.setVisibility(View.GONE)
                    llOptionLayout.setVisibility(View.VISIBLE)
                    etAnswer.setVisibility(View.GONE)
                    llOneTimeButtonLayout.setVisibility(View.GONE)
                } else if (questionTypeId != null && questionTypeId == 2) {
                    Log.d("TAG", "bind: ........2")
                    tvMultipleMsg.setVisibility(View.VISIBLE)
                    llOptionLayout.setVisibility(View.VISIBLE)
                    etAnswer.setVisibility(View.GONE)
                    llOneTimeButtonLayout.setVisibility(View.VISIBLE)
                } else if (questionTypeId != null && questionTypeId == 3) {
                    Log.d("TAG", "bind: -------3")
                    tvMultipleMsg.setVisibility(View.GONE)
                    llOptionLayout.setVisibility(View.GONE)
                    etAnswer.setVisibility(View.VISIBLE)
                    llOneTimeButtonLayout.setVisibility(View.VISIBLE)
                    // Type 3 takes ordinary text input. Its solution area is already hidden by the
                    // reset above, and the j() check hides it again when j() is empty.
                    etAnswer.setInputType(InputType.TYPE_CLASS_TEXT)
                    if (flashCard.j()?.isEmpty() == true) {
                        llSolution.setVisibility(View.GONE)
                    }
                    binding.llAnswer.setVisibility(View.GONE)
                } else if (questionTypeId != null && questionTypeId == 4) {
                    Log.d("TAG", "bind: -------4")
                    tvMultipleMsg.setVisibility(View.GONE)
                    llOptionLayout.setVisibility(View.GONE)
                    etAnswer.setVisibility(View.VISIBLE)
                    llOneTimeButtonLayout.setVisibility(View.VISIBLE)
                    if (flashCard.j()?.isEmpty() == true) {
                        llSolution.setVisibility(View.GONE)
                    }
                    // The key listener set last decides which characters are accepted: digits with
                    // an optional sign and a decimal point.
                    etAnswer.setInputType(InputType.TYPE_CLASS_NUMBER)
                    etAnswer.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    etAnswer.setKeyListener(DigitsKeyListener.getInstance(true, true))
                    binding.llAnswer.setVisibility(View.GONE)
                } else if (questionTypeId != null && questionTypeId == 5) {
                    Log.d("TAG", "bind: -------5")
                    tvMultipleMsg.setVisibility(View.GONE)
                    llOptionLayout.setVisibility(View.GONE)
                    etAnswer.setVisibility(View.VISIBLE)
                    llOneTimeButtonLayout.setVisibility(View.VISIBLE)
                    if (flashCard.j()?.isEmpty() == true) {
                        llSolution.setVisibility(View.GONE)
                    }
                    etAnswer.setInputType(InputType.TYPE_CLASS_NUMBER)
                    etAnswer.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    // The listener accepts only digits, '.' and ',', so no sign can be typed.
                    etAnswer.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"))
                    binding.llAnswer.setVisibility(View.GONE)
                }

                /******************  QUESTION SET */
                question = flashCard.h()
                // h() holds the question markup. When it is null or empty, neither the question
                // WebView nor the TextView is touched, so they keep what an earlier bind showed.
                if (!TextUtils.isEmpty(question)) {
                    val qus = question
                    val wvQuestion: WebView = binding.wvQuestion
                    val tvQuestion: TextView = binding.tvQuestion
                    // Images and ordered lists need the WebView. Any other markup goes to the
                    // TextView as spanned text.
                    if (qus != null && (qus.contains("<img") || qus.contains("<ol"))) {

                        tvQuestion.setVisibility(View.GONE)
                        wvQuestion.setVisibility(View.VISIBLE)
                        var data = qus.replace("<img ".toRegex(), "<img style='max-width: 100%; background-color:#FFFFFF' ")
                        data = data.replace("\"".toRegex(), "\"")

                        // The whole page from buildDarkHtml is wrapped in <b> tags, outside its
                        // <html> element.
                        data = "<b>" + buildDarkHtml(data) + "</b>"
                        binding.wvQuestion.loadDataWithBaseURL("", data, "text/html; charset=utf-8", "UTF-8", "")
                        wvQuestion.setWebViewClient(FlashCardWebViewClient())

                    } else {
                        // Markup with <sub> gets robotoBlack, and all other markup gets the
                        // platform default typeface, not the lato faces.
                        if (qus != null && qus.contains("<sub>")) {
                            tvQuestion.setTypeface(robotoBlack)
                        } else tvQuestion.setTypeface(Typeface.DEFAULT)
                        tvQuestion.setVisibility(View.VISIBLE)
                        wvQuestion.setVisibility(View.GONE)
                        try {
                            var qusF: String? = null
                            if (qus != null) {
                                // Each <sub> and <sup> body is wrapped in two <small> tags so the
                                // index renders smaller than the base text. For example,
                                // "H<sub>2</sub>O" becomes
                                // "H<sub><small><small>2</small></small></sub>O".
                                qusF = qus.replace("<sub>".toRegex(), "<sub><small><small>").replace("</sub>".toRegex(), "</small></small></sub>").replace("<sup>".toRegex(), "<sup><small><small>").replace("</sup>".toRegex(), "</small></small></sup>")
                            }
                            val spanned: Spanned = CommonUtil.fromHtml(qusF)
                            tvQuestion.setText(SpannableStringBuilder(CommonUtil.trimSpanned(spanned, spanned.length)))
                        } catch (e: Exception) {
                            // When the conversion or trimming throws, the untouched question
                            // markup is shown through CommonUtil.fromHtml instead.
                            tvQuestion.setText(CommonUtil.fromHtml(qus))
                        }
                    }
                }

                /******************  OPTION A */
                var opt: String? = ""

                // c() to g() hold options A to E. Each option follows the same rule: image markup
                // goes to that row's WebView, any other markup goes to its TextView, and empty
                // markup hides the row.
                if (!TextUtils.isEmpty(flashCard.c())) {
                    opt = flashCard.c()
                    val wvOptA: WebView = binding.wvOptionA
                    val tvOptA: TextView = binding.tvOptionA
                    val llOptAL: LinearLayout = binding.llOptionALayout
                    if (opt != null && opt.contains("<img")) {
                        llOptAL.setVisibility(View.VISIBLE)
                        tvOptA.setVisibility(View.GONE)
                        wvOptA.setVisibility(View.VISIBLE)

                        // The option page from buildBlackHtml is wrapped in <p> tags, outside its
                        // <html> element.
                        var data = "<p>" + buildBlackHtml(flashCard.c()) + "</p>"
                        binding.wvOptionA.loadDataWithBaseURL("", data, "text/html; charset=utf-8", "UTF-8", "")
                        // Each option WebView gets its own OnLongClickHandler built with 0.
                        wvOptA.setOnLongClickListener(OnLongClickHandler(0))
                    } else {
                        llOptAL.setVisibility(View.VISIBLE)
                        tvOptA.setVisibility(View.VISIBLE)
                        wvOptA.setVisibility(View.GONE)
                        // Line breaks and every <p...>, </p>, <br...> and </br> tag are removed so
                        // the option shows as one line, then <sub> and <sup> bodies are shrunk as
                        // in the question.
                        opt = opt?.replace("\n".toRegex(), "")?.replace("</*p.*?>".toRegex(), "")?.replace("</*br.*?>".toRegex(), "")?.replace("<sub>".toRegex(), "<sub><small><small>")?.replace("</sub>".toRegex(), "</small></small></sub>")?.replace("<sup>".toRegex(), "<sup><small><small>")?.replace("</sup>".toRegex(), "</small></small></sup>")
                        if (opt != null && opt.contains("<sub>")) {
                            tvOptA.setTypeface(robotoRegular)
                        } else tvOptA.setTypeface(Typeface.DEFAULT)

                        tvOptA.setText(CommonUtil.fromHtml(opt))
                    }
                } else {
                    // Empty or null option markup hides the whole row, which reset above made
                    // clickable again.
                    binding.llOptionALayout.setVisibility(View.GONE)
                }
                /** ******************  OPTION B*  */
                if (!TextUtils.isEmpty(flashCard.d())) {
                    Log.d("TAG", "bind: opt2")
                    // The row is made visible first, because an earlier card in this holder may
                    // have hidden it.
                    binding.llOptionBLayout.setVisibility(View.VISIBLE)
                    opt = flashCard.d()
                    val wvOptB: WebView = binding.wvOptionB
                    val tvOptB: TextView = binding.tvOptionB
                    if (opt != null && opt.contains("<img")) {
                        tvOptB.setVisibility(View.GONE)
                        wvOptB.setVisibility(View.VISIBLE)

                        var data = "<p>" + buildBlackHtml(flashCard.d()) + "</p>"
                        binding.wvOptionB.loadDataWithBaseURL("", data, "text/html; charset=utf-8", "UTF-8", "")
                        wvOptB.setOnLongClickListener(OnLongClickHandler(0))
                    } else {
                        Log.d("TAG", "bind: ...........opt2 else...")
                        opt = opt?.replace("\n".toRegex(), "")?.replace("</*p.*?>".toRegex(), "")?.replace("</*br.*?>".toRegex(), "")?.replace("<sub>".toRegex(), "<sub><small><small>")?.replace("</sub>".toRegex(), "</small></small></sub>")?.replace("<sup>".toRegex(), "<sup><small><small>")?.replace("</sup>".toRegex(), "</small></small></sup>")
                        if (opt != null && opt.contains("<sub>")) {
                            tvOptB.setTypeface(robotoRegular)
                        } else tvOptB.setTypeface(Typeface.DEFAULT)
                        tvOptB.setText(CommonUtil.fromHtml(opt))
                        tvOptB.setVisibility(View.VISIBLE)
                        wvOptB.setVisibility(View.GONE)
                    }
                } else {
                    binding.llOptionBLayout.setVisibility(View.GONE)
                }


                /** ******************  OPTION C */
                if (!TextUtils.isEmpty(flashCard.e())) {
                    // Option C follows the same visibility, WebView and text rules as option A.
                    binding.llOptionCLayout.setVisibility(View.VISIBLE)
                    Log.d("TAG", "bind: opt3")
                    opt = flashCard.e()
                    val wvOptC: WebView = binding.wvOptionC
                    val tvOptC: TextView = binding.tvOptionC
                    if (opt != null && opt.contains("<img")) {
                        tvOptC.setVisibility(View.GONE)
                        wvOptC.setVisibility(View.VISIBLE)

                        var data = "<p>" + buildBlackHtml(flashCard.e()) + "</p>"
                        binding.wvOptionC.loadDataWithBaseURL("", data, "text/html; charset=utf-8", "UTF-8", "")
                        wvOptC.setOnLongClickListener(OnLongClickHandler(0))
                    } else {
                        Log.d("TAG", "bind: opt3 else")
                        opt = opt?.replace("\n".toRegex(), "")?.replace("</*p.*?>".toRegex(), "")?.replace("</*br.*?>".toRegex(), "")?.replace("<sub>".toRegex(), "<sub><small><small>")?.replace("</sub>".toRegex(), "</small></small></sub>")?.replace("<sup>".toRegex(), "<sup><small><small>")?.replace("</sup>".toRegex(), "</small></small></sup>")
                        if (opt != null && opt.contains("<sub>")) {
                            tvOptC.setTypeface(robotoRegular)
                        } else tvOptC.setTypeface(Typeface.DEFAULT)
                        tvOptC.setVisibility(View.VISIBLE)
                        tvOptC.setText(CommonUtil.fromHtml(opt))

                        wvOptC.setVisibility(View.GONE)
                    }
                } else {
                    Log.d("TAG", "bind: ...llOptionCLayout___ELSE........")
                    binding.llOptionCLayout.setVisibility(View.GONE)
                }


                /****************** OPTION D */
                if (!TextUtils.isEmpty(flashCard.f())) {
                    Log.d("TAG", "bind: .......opt4")
                    // Option D follows the same visibility, WebView and text rules as option A.
                    binding.llOptionDLayout.setVisibility(View.VISIBLE)

                    opt = flashCard.f()
                    val wvOptD: WebView = binding.wvOptionD
                    val tvOptD: TextView = binding.tvOptionD
                    if (opt != null && opt.contains("<img")) {
                        tvOptD.setVisibility(View.GONE)
                        wvOptD.setVisibility(View.VISIBLE)

                        var data = "<p>" + buildBlackHtml(flashCard.f()) + "</p>"
                        binding.wvOptionD.loadDataWithBaseURL("", data, "text/html; charset=utf-8", "UTF-8", "")

                        wvOptD.setOnLongClickListener(OnLongClickHandler(0))
                    } else {
                        Log.d("TAG", "bind: .....opt4 else")
                        tvOptD.setVisibility(View.VISIBLE)
                        wvOptD.setVisibility(View.GONE)
                        opt = opt?.replace("\n".toRegex(), "")?.replace("</*p.*?>".toRegex(), "")?.replace("</*br.*?>".toRegex(), "")?.replace("<sub>".toRegex(), "<sub><small><small>")?.replace("</sub>".toRegex(), "</small></small></sub>")?.replace("<sup>".toRegex(), "<sup><small><small>")?.replace("</sup>".toRegex(), "</small></small></sup>")
                        if (opt != null && opt.contains("<sub>")) {
                            tvOptD.setTypeface(robotoRegular)
                        } else tvOptD.setTypeface(Typeface.DEFAULT)
                        tvOptD.setText(CommonUtil.fromHtml(opt))
                    }
                } else {
                    Log.d("TAG", "bind: ;...........llOptionDLayout__ELSE..")
                    binding.llOptionDLayout.setVisibility(View.GONE)
                }


                /** **  OPTION E (if options are more 4)
                 * ****************  */
                if (!TextUtils.isEmpty(flashCard.g())) {
                    Log.d("TAG", "bind: ....opt5")
                    // Option E follows the same visibility, WebView and text rules as option A.
                    binding.llOptionELayout.setVisibility(View.VISIBLE)
                    opt = flashCard.g()
                    val tvOptE: TextView = binding.tvOptionE
                    if (opt != null && opt.contains("<img")) {
                        tvOptE.setVisibility(View.GONE)
                        binding.wvOptionE.setVisibility(View.VISIBLE)
                        var data = "<p>" + buildBlackHtml(flashCard.g()) + "</p>"
                        binding.wvOptionE.loadDataWithBaseURL("", data, "text/html; charset=utf-8", "UTF-8", "")

                        binding.wvOptionE.setOnLongClickListener(OnLongClickHandler(0))
                    } else {
                        Log.d("TAG", "bind: opt5__else")
                        tvOptE.setVisibility(View.VISIBLE)
                        binding.wvOptionE.setVisibility(View.GONE)
                        opt = opt?.replace("\n".toRegex(), "")?.replace("</*p.*?>".toRegex(), "")?.replace("</*br.*?>".toRegex(), "")?.replace("<sub>".toRegex(), "<sub><small><small>")?.replace("</sub>".toRegex(), "</small></small></sub>")?.replace("<sup>".toRegex(), "<sup><small><small>")?.replace("</sup>".toRegex(), "</small></small></sup>")
                        if (opt != null && opt.contains("<sub>")) {
                            tvOptE.setTypeface(robotoRegular)
                        } else tvOptE.setTypeface(Typeface.DEFAULT)
                        tvOptE.setText(CommonUtil.fromHtml(opt))
                    }
                } else {
                    binding.llOptionELayout.setVisibility(View.GONE)
                }
                // Listeners are rebuilt on every bind with the current question type, holder and
                // record, so a recycled holder never reacts with an earlier card's data. Only
                // option B's listener takes an extra 0.
                binding.llOptionALayout.setOnClickListener(OptionAClickListener(this, questionTypeId, quizViewHolder, flashCard))
                binding.llOptionBLayout.setOnClickListener(OptionBClickListener(this, questionTypeId, quizViewHolder, flashCard, 0))
                binding.llOptionCLayout.setOnClickListener(OptionCClickListener(this, questionTypeId, quizViewHolder, flashCard))
                binding.llOptionDLayout.setOnClickListener(OptionDClickListener(this, questionTypeId, quizViewHolder, flashCard))
                binding.llOptionELayout.setOnClickListener(OptionEClickListener(this, questionTypeId, quizViewHolder, flashCard))
                // A tap on an option's WebView (an image option) is handed to its row.
                for ((web, row) in listOf(binding.wvOptionA to binding.llOptionALayout, binding.wvOptionB to binding.llOptionBLayout, binding.wvOptionC to binding.llOptionCLayout,
                        binding.wvOptionD to binding.llOptionDLayout, binding.wvOptionE to binding.llOptionELayout))
                    web.setOnClickListener(ActionClickListener(ItemAdapter.ItemViewHolder(row), 2))
                // The check button gets a QuestionButtonClickListener built with this adapter, the
                // holder, the record and 1.
                var submitBtnRef: TextView = binding.btnCheck
                submitBtnRef.setOnClickListener(QuestionButtonClickListener(this, quizViewHolder, flashCard, 1))
            }
            return
        }
    }

    /**
     * Runs after every property initializer above, so the typefaces and analytics are already
     * loaded. It also assigns the two vals that are declared without a value.
     */
    init {
        context.getSharedPreferences("com.valmerix.grade6user_data", Context.MODE_PRIVATE)
        val gsonBuilder = GsonBuilder()
        gsonBuilder.serializeNulls()
        gsonBuilder.create()
        val green = ContextCompat.getColor(context, ColorResources.green)
        val red = ContextCompat.getColor(context, ColorResources.red)
        // The app's default shared preferences for this context, kept for the adapter's lifetime.
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Tied to the main looper, so work posted through it runs on the thread that draws these
        // views.
        mainHandler = Handler(Looper.getMainLooper())
    }
}
