/*
 * Serves several screens from one class by casting owner to a different type in each callback, so
 * an instance works only for the callbacks that match its owner. Otherwise the cast throws
 * ClassCastException. Clicks either open a bottom sheet of options for a test or open content
 * directly. Tab setup and country changes adjust the UI from the owner's data. Committed IME
 * content is wrapped as ContentInfoCompat and offered to owner as a View. Only the two-argument
 * onItemClick reads kind.
 */
package androidx.core.view.inputmethod

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.util.Log
import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.preference.PreferenceManager
import com.valmerix.Theme
import com.valmerix.adapter.TabAdapter
import com.valmerix.callback.OnItemClickListener
import com.valmerix.databinding.BottomSheetBinding
import com.valmerix.fragment.CategoryFragment
import com.valmerix.fragment.PopularFragment
import com.valmerix.fragment.TestClickListener
import com.valmerix.fragment.TestLongClickListener
import com.valmerix.fragment.TestsFragment
import com.valmerix.home.HomeTabAdapter
import com.valmerix.ui.fragments.PhoneFragment
import com.valmerix.util.CommonUtil
import com.valmerix.util.ContentOpener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hbb20.CountryCodePicker

/** Shared listener for several screens; [kind] selects the behaviour of the two-argument [onItemClick]. */
class ViewListener(val owner: Any, val kind: Int) : TabAdapter.TabAdapterListener, OnItemClickListener,
    TabLayoutMediator.TabConfigurationStrategy, CountryCodePicker.OnCountryChangeListener {

    /**
     * With no network it shows the notice and returns before logging. Otherwise the event is
     * logged whenever activity is non-null, even when position is out of range and no sheet opens.
     */
    override fun onItemClick(position: Int) {

        val fragment = owner as TestsFragment
        if (!CommonUtil.isNetworkAvailable(fragment.requireActivity())) {
            com.payu.custombrowser.util.Helpers.showNoInternet(fragment.requireActivity())
            return
        }
        // position must be a valid index: with 3 tests, both -1 and 3 skip the sheet.
        if (fragment.activity != null && position != -1 && position < fragment.testList.size) {
            val test = fragment.testList[position]
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(fragment.requireActivity())
            // Missing keys read back as the string "0".
            val categoryId = sharedPrefs.getString("catId", "0")
            val categoryName = sharedPrefs.getString("catName", "0")
            val dialog = BottomSheetDialog(fragment.requireActivity(), Theme.AppBottomSheetDialogTheme3)
            val sheetBinding = BottomSheetBinding.inflate(fragment.layoutInflater)
            dialog.setContentView(sheetBinding.rootLayout)
            val primaryOption = sheetBinding.primaryOption
            // Passing 0 for all four positions removes the option's compound drawables.
            if (fragment.hideOptionIcon) primaryOption.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            primaryOption.setOnClickListener(
                TestClickListener(
                    dialog,
                    test,
                    fragment,
                    categoryId,
                    categoryName
                )
            )
            sheetBinding.secondaryOption.setOnClickListener(TestLongClickListener(dialog, fragment, test, 0))
            try {
                if (!fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) dialog.show()
            } catch (e: Exception) {
                // the dialog may fail to show while the activity is going away
            }
        }
        if (fragment.activity != null) {
            // firebaseAnalytics is asserted non-null, so a null value throws NullPointerException
            // after the sheet may already be showing.
            fragment.firebaseAnalytics!!.logEvent("Profile_MyActivity_attempted_click", null)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val adapter = owner as HomeTabAdapter
        // position indexes titles directly, so titles needs an entry for every tab.
        tab.setText(adapter.titles[position])
    }

    override fun onCountrySelected() {
        val fragment = owner as PhoneFragment
        val countryCode = fragment.binding!!.countryCodePicker.selectedCountryCode
        // Indian numbers have 10 digits, others are allowed up to 20
        if (!countryCode.startsWith("91", false)) {
            // Assigning a new array replaces every filter already on the field, not just an
            // earlier length limit.
            fragment.binding!!.phoneInput.filters = arrayOf(InputFilter.LengthFilter(20))
        } else {
            fragment.binding!!.phoneInput.filters = arrayOf(InputFilter.LengthFilter(10))
        }
    }

    fun onCommitContent(contentInfo: InputContentInfoCompat, flags: Int, bundle: Bundle?): Boolean {
        var extras = bundle
        // flag bit 1: read permission on the content URI was granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                contentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                // Returning false reports that the content was not accepted.
                return false
            }

            val inputContentInfo = contentInfo.unwrap() as Parcelable
            // The caller's bundle is copied before putParcelable, so it is left unmodified, and a
            // null bundle becomes a new empty one.
            extras = if (bundle == null) Bundle() else Bundle(bundle)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }

        // The clip holds a single item with the content URI and uses the content's description.
        val clipData = ClipData(contentInfo.getDescription(), ClipData.Item(contentInfo.getContentUri()))
        // The compat builder uses the platform one from API 31.
        val builder = ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD)
        builder.setLinkUri(contentInfo.getLinkUri())
        // extras is still null here when bundle was null and the grant branch did not run.
        builder.setExtras(extras)
        // This returns true only when performReceiveContent yields null.
        return ViewCompat.performReceiveContent(owner as View, builder.build()) == null
    }

    override fun onItemClick(position: Int, view: View) {
        // Kind 2 expects a CategoryFragment owner, and every other kind expects a PopularFragment.
        when (kind) {
            2 -> {
                val fragment = owner as CategoryFragment
                // A click on a fragment that is not added is ignored.
                if (!fragment.isAdded) return
                ContentOpener.openPopular(fragment.activity, fragment.popularList[position].id.toString())
            }
            else -> {
                val fragment = owner as PopularFragment
                // The event is logged before the checks, so it is recorded even for an empty list
                // or position -1.
                fragment.firebaseAnalytics.logEvent("LearnScr_headerTestScr_popular_click", null)
                if (fragment.testList.size != 0 && position != -1) {
                    val test = fragment.testList[position]
                    ContentOpener.openTest(fragment.hostActivity, test.id, "", test.title)
                }
            }
        }
    }
}
