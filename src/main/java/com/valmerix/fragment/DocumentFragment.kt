/*
 * Lists a sub-course's documents through an inner adapter that can switch between the full list
 * and a filtered one. showDocuments keeps the full list in allDocuments and hands it to the
 * adapter. DocumentFilter always filters allDocuments, never the rows on screen, so each filter
 * starts again from the full list. updateList also switches between the content and the empty
 * state through the fragment's binding, which onDestroyView clears.
 */
package com.valmerix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.R
import com.valmerix.activity.ActionClickListener
import com.valmerix.databinding.FragmentDocumentBinding
import com.valmerix.datamodels.SubCourseDetails.Document
import com.valmerix.util.ContentOpener

/** The documents and videos of a sub-course, filterable to those not viewed yet; a row opens its item (ContentOpener.open). */
class DocumentFragment : Fragment() {

    /**
     * Null between onDestroyView and the next onCreateView; updateList reaches it through ?., so a
     * call with no view still swaps the rows.
     */
    var binding: FragmentDocumentBinding? = null
    var documentAdapter: DocumentAdapter? = null
    /**
     * The unfiltered list that DocumentFilter works from; the adapter's shown list may be
     * narrower.
     */
    var allDocuments: List<Document> = emptyList()
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        binding = FragmentDocumentBinding.inflate(inflater, container, false)
        // Made again for each view, so showDocuments must come after onCreateView or its !!
        // throws.
        documentAdapter = DocumentAdapter()
        binding!!.rvDocuments.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvDocuments.adapter = documentAdapter
        binding!!.notViewedFilter.setOnClickListener(ActionClickListener(this, 3))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun showDocuments(documents: List<Document>) {
        allDocuments = documents
        documentAdapter!!.updateList(documents)
    }

    /** The shown documents; a list without rows shows the empty state in place of the content. */
    inner class DocumentAdapter : RecyclerView.Adapter<DocumentAdapter.Holder>() {

        var shown: List<Document> = emptyList()

        inner class Holder(view: View) : RecyclerView.ViewHolder(view)

        fun updateList(documents: List<Document>) {
            // The rows are swapped first and the empty state is set after, so both always follow
            // the same list.
            shown = documents
            notifyDataSetChanged()
            binding?.let {
                it.contentLayout.visibility = if (documents.isEmpty()) View.GONE else View.VISIBLE
                it.emptyState.container.visibility = if (documents.isEmpty()) View.VISIBLE else View.GONE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_clickable, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val document = shown[position]
            holder.itemView.findViewById<android.widget.TextView>(R.id.tvItemTitle).text = document.title
            holder.itemView.findViewById<android.widget.TextView>(R.id.tvItemSubtitle).text =
                if (document.viewed == "1") "Viewed" else "Not viewed"
            holder.itemView.setOnClickListener {
                // Reads the row's position at tap time rather than at bind time, so a row rebound
                // after a list change opens the item it now shows.
                val clicked = shown[holder.bindingAdapterPosition]
                ContentOpener.open(requireActivity(), clicked.conId, clicked.contentType, clicked.title, "SubCourse Documents")
            }
        }

        override fun getItemCount(): Int = shown.size

        /** Keeps the documents whose viewed mark equals the constraint ("0": not viewed). */
        inner class DocumentFilter : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Example: constraint "0" keeps only documents whose viewed is "0", and those
                // marked "1" drop out. A null constraint is compared as the text "null".
                val kept = allDocuments.filter { it.viewed == constraint.toString() }
                return FilterResults().apply { values = kept; count = kept.size }
            }

            /**
             * The cast holds because performFiltering always stores a List<Document> in values.
             */
            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                updateList(results.values as List<Document>)
            }
        }
    }
}
