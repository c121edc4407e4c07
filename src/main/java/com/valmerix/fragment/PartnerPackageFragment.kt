/*
 * Builds the partner package screen from cached preferences and one server call. onCreateView gets
 * the analytics and preference handles, binds the views, attaches the scroll listener, writes the
 * title from the cached category name and starts loadPackage(). When the subscription lookup
 * returns, the first package's name goes on the card, and a tap on the card opens the payment
 * screen for that bundle. Until then, or if the lookup fails or returns nothing, the card shows
 * only its title and a tap does nothing.
 */
package com.valmerix.fragment

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R
import com.valmerix.activity.MultiListener
import com.valmerix.datamodels.PackageItem
import com.valmerix.payment.ui.PaymentBaseActivity
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A partner's package: the Infinity package card for the user's category ("catName"), which shows
 * the category's package and opens its plans, and the watermark footer. activity.MultiListener
 * type 3, registered on binding.scrollView, logs the footer once and reflows the package title once.
 */
class PartnerPackageFragment : Fragment() {

    /** The views of R.layout.fragment_partner_package. */
    class Binding(root: View) {
        /**
         * Each view is looked up once, when the binding is made, so the root passed in must come
         * from the matching layout or findViewById returns null into a non-null property.
         */
        val scrollView: NestedScrollView = root.findViewById(R.id.partnerScroll)
        val watermarkFooter = WatermarkFooter(root)
        val infinityPackage = InfinityPackage(root)
    }

    class WatermarkFooter(root: View) {
        val footerLayout: View = root.findViewById(R.id.footerLayout)
    }

    class InfinityPackage(root: View) {
        val packageLayout: View = root.findViewById(R.id.packageLayout)
        val tvPackageTitle: TextView = root.findViewById(R.id.tvPackageTitle)
        val tvPackageSubtitle: TextView = root.findViewById(R.id.tvPackageSubtitle)
        val tvPackageName: TextView = root.findViewById(R.id.tvPackageName)
    }

    lateinit var binding: Binding
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var defaultPreferences: SharedPreferences
    /**
     * Both flags start false, and nothing in this class changes them. They live on the fragment,
     * not on the binding, so they keep their values when a new view is created.
     */
    var watermarkFooterLogged = false
    var infinityTitleUpdated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val root = inflater.inflate(R.layout.fragment_partner_package, container, false)
        binding = Binding(root)
        binding.scrollView.setOnScrollChangeListener(MultiListener(this, 3))
        // With no category cached, the title ends in "for " with no name after it.
        binding.infinityPackage.tvPackageTitle.text = "ValmeRix Infinity Package for " + defaultPreferences.getString("catName", "")
        loadPackage()
        return root
    }

    /** The category's package, found as a related exam's tap finds it: its name on the card, whose tap opens its plans. */
    private fun loadPackage() {
        // The bundle id is sent empty. The category name and id come from the same preferences as
        // the title, and each is an empty string when missing.
        val params = CommonParams(CommonParams.Builder().add(UserCacheManager(requireContext()).token, "token").add("YOUR_API_KEY", "apiKey")
            .add(defaultPreferences.getString("catName", ""), "catname").add("", "bundleid").add(defaultPreferences.getString("catId", ""), "catid"))
        RestClient.getApiService().getSubscriptionDetails(params.map).enqueue(object : Callback<ArrayList<PackageItem>> {
            override fun onResponse(call: Call<ArrayList<PackageItem>>, response: Response<ArrayList<PackageItem>>) {
                val item = response.body()?.firstOrNull()
                // isAdded guards against a response that arrives after the fragment has left its
                // activity. By then the card is gone, and requireActivity() in the tap would
                // throw.
                if (item == null || !isAdded) return
                binding.infinityPackage.tvPackageName.text = item.name
                binding.infinityPackage.packageLayout.setOnClickListener {
                    startActivity(Intent(requireActivity(), PaymentBaseActivity::class.java)
                        .putExtra("bundleId", item.bundleId).putExtra("source", "Infinity Tab"))
                }
            }

            // A failure is dropped silently, which leaves the card showing only its title.
            override fun onFailure(call: Call<ArrayList<PackageItem>>, t: Throwable) {}
        })
    }
}
