/*
 * Binds each purchase's name and the size of its purchases list into a two-text clickable row,
 * with a null list counted as 0. Each row click is handled by a MultiActionClickListener, which is
 * given the adapter and the holder rather than a fixed position.
 */
package com.valmerix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.MultiActionClickListener
import com.valmerix.R
import com.valmerix.callback.OnItemClickListener
import com.valmerix.model.MyPurchaseNew

/** The user's purchases, each with how many courses it holds; a row click goes to clickListener. */
class PurchaseAdapter(
    private val purchases: List<MyPurchaseNew>,
    val clickListener: OnItemClickListener
) : RecyclerView.Adapter<PurchaseAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvItemTitle)
        val courses: TextView = view.findViewById(R.id.tvItemSubtitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_clickable, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = purchases[position].purchaseName
        // Example: a purchase with 3 entries shows "3 courses", and a null purchases list shows "0
        // courses".
        holder.courses.text = "${purchases[position].purchases.orEmpty().size} courses"
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // item.
        holder.itemView.setOnClickListener(MultiActionClickListener(3, this, holder))
    }

    override fun getItemCount(): Int = purchases.size
}
