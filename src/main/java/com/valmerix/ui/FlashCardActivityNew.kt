/*
 * Reads the deck and its display settings from the intent into FlashCardSlidesAdapter on a
 * ViewPager2. It keeps two flags: isSaved, read from default shared preferences under a per-deck
 * key, and viewModel.isCompleted, set once the pager reaches the last page. The adapter asks for
 * page moves through onPageChange, which moves the pager.
 */
package com.valmerix.ui

import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R
import com.valmerix.activity.ActionClickListener
import com.valmerix.activity.ActionClickListener3
import com.valmerix.adapterk.FlashCardSlidesAdapter
import com.valmerix.callback.FlashCardClickCallback
import com.valmerix.databinding.FlashCardBinding
import com.valmerix.model.FlashCardSlidesRecord
import com.valmerix.util.UserCacheManager

/**
 * A course's flash-card deck, one card per page. Extras: "courseName", "courseId", "contentId",
 * "flashCards" (an ArrayList of FlashCardSlidesRecord) and "headStyle" (the CSS of the themed
 * cards). Reaching the last card completes the deck; "Unlock" opens the payment screen.
 */
class FlashCardActivityNew : AppCompatActivity(), FlashCardClickCallback, FlashCardSlidesAdapter.PageChangeListener {
    lateinit var binding: FlashCardBinding
    lateinit var adapter: FlashCardSlidesAdapter
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var popupWindow: PopupWindow
    /**
     * Created on first access from the activity's ViewModelStore, so isCompleted outlives a
     * configuration change.
     */
    val viewModel: FlashCardViewModel by lazy { ViewModelProvider(this)[FlashCardViewModel::class.java] }
    var preferences: SharedPreferences? = null
    var isSaved = false
    var contentId: String? = null
    var courseId: String? = null
    val userCacheManager: UserCacheManager by lazy { UserCacheManager(this) }
    /** The preference that keeps this deck saved to revise later. */
    val savedKey get() = "flashcard_saved_" + (contentId ?: courseId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FlashCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        contentId = intent.getStringExtra("contentId")
        courseId = intent.getStringExtra("courseId")
        // Read after contentId and courseId are set, since savedKey uses them; with both null the
        // key ends in "null" and every such deck shares one flag.
        isSaved = preferences!!.getBoolean(savedKey, false)
        val courseName = intent.getStringExtra("courseName")
        binding.tvTitle.text = courseName
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val cards = intent.getSerializableExtra("flashCards") as? ArrayList<FlashCardSlidesRecord?>
        adapter = FlashCardSlidesAdapter(this, courseName, cards, this)
        adapter.headStyle = intent.getStringExtra("headStyle") ?: ""
        // Only the night bits of uiMode count: UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both
        // leave dark mode off.
        adapter.darkMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        adapter.pageChangeListener = this
        binding.vpFlashCards.adapter = adapter
        binding.ivMenu.setOnClickListener(ActionClickListener3(this, 6))
        findViewById<View>(R.id.tvUnlock).setOnClickListener(ActionClickListener(this, 8))
        // Premium status is read once at creation; for everyone else the button stays visible.
        if (userCacheManager.isPremiumUser) findViewById<View>(R.id.tvUnlock).visibility = View.GONE
        binding.vpFlashCards.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Completion only turns on, and going back never clears it. With 5 cards,
                // selecting position 4 sets it.
                if (position == adapter.itemCount - 1) {
                    viewModel.isCompleted = true
                }
            }
        })
    }

    /** Shows the card at [position]; a position past the last card changes nothing. */
    override fun onPageChange(position: Int) {
        // Only the upper bound is checked: with 5 cards, positions 5 and up are ignored, while
        // ViewPager2 clamps a negative position to 0.
        if (position < adapter.itemCount) {
            binding.vpFlashCards.currentItem = position
        }
    }
}
