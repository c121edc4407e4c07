/*
 * Subclasses supply only a title and an adapter. onViewCreated lays out the shared sheet, wires
 * the close control and gives the list a vertical layout before setting the adapter.
 */
package com.valmerix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.ActionClickListener
import com.valmerix.R

/** A bottom sheet with the full list of one My Activity section under its title. */
abstract class ProfileListSheet : BottomSheetFragment() {

    abstract fun sheetTitle(): String

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_profile_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvSheetTitle).text = sheetTitle()
        view.findViewById<View>(R.id.tvSheetClose).setOnClickListener(ActionClickListener(this, 5))
        val list = view.findViewById<RecyclerView>(R.id.rvSheetList)
        list.layoutManager = LinearLayoutManager(context)
        // The adapter is requested only after the view exists, so createAdapter() may call list(),
        // which reads the view through requireView().
        list.adapter = createAdapter()
    }

    /**
     * Throws if called before onCreateView returns or after the view is destroyed.
     */
    protected fun list(): RecyclerView = requireView().findViewById(R.id.rvSheetList)
}
