package com.valmerix.adapter

import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.Test

/** The user's attempted tests, each with the date of its attempt. */
class AttemptedTestAdapter(
    activity: FragmentActivity?,
    tests: ArrayList<Test>,
    type: Int,
    private val onTestClick: (Test) -> Unit
) : ProfileRowAdapter<Test>(tests) {

    override fun title(item: Test): String? = item.title

    override fun detail(item: Test): String? = item.date?.let { "Attempted on $it" }

    override fun onItemClick(item: Test, position: Int) = onTestClick(item)
}
