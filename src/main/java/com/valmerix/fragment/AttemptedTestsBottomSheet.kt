package com.valmerix.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.adapter.AttemptedTestAdapter
import com.valmerix.datamodels.Test

/** All attempted tests; opened at row count, where the profile's list of 10 ended (0 from the top). */
class AttemptedTestsBottomSheet(private val count: Int, private val tests: ArrayList<Test>) : ProfileListSheet() {

    override fun sheetTitle(): String = "Attempted Tests (${tests.size})"

    override fun createAdapter(): RecyclerView.Adapter<*> = AttemptedTestAdapter(activity, tests, 1) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list().scrollToPosition(count)
    }
}
