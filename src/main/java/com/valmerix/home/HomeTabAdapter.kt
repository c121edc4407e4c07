/*
 * Supplies the home screen's two pages to a ViewPager2, with tab titles read from string resources
 * and a new fragment created for each page.
 */
package com.valmerix.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valmerix.R
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.PartnerPackageFragment

class HomeTabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val titles: List<String> = listOf(activity.getString(R.string.tab_learn), activity.getString(R.string.tab_package))

    override fun getItemCount(): Int = titles.size

    /**
     * Position 0 gets the Learn fragment; every other position gets the package fragment.
     */
    override fun createFragment(position: Int): Fragment = if (position == 0) LearnFragmentNew() else PartnerPackageFragment()
}
