package com.valmerix.fragment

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

/**
 * A partner's package: the Infinity package card for the user's category ("catName") and the
 * watermark footer. activity.MultiListener type 3, registered on binding.scrollView, logs the
 * footer once and reflows the package title once.
 */
class PartnerPackageFragment : Fragment() {

    /** The views of R.layout.fragment_partner_package. */
    class Binding(root: View) {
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
    }

    lateinit var binding: Binding
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var defaultPreferences: SharedPreferences
    var watermarkFooterLogged = false
    var infinityTitleUpdated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val root = inflater.inflate(R.layout.fragment_partner_package, container, false)
        binding = Binding(root)
        binding.scrollView.setOnScrollChangeListener(MultiListener(this, 3))
        binding.infinityPackage.tvPackageTitle.text = "ValmeRix Infinity Package for " + defaultPreferences.getString("catName", "")
        return root
    }
}
