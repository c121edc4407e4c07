/*
 * Shows title and subtitle pairs as rows. Each row's click goes through a ClickDispatcher built
 * with the adapter and the row's holder.
 */
package com.valmerix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.wonderslate.appinapp.views.ClickDispatcher
import com.valmerix.R
import com.valmerix.callback.OnItemClickListener

/** Rows of a title and a subtitle (pairs of texts); a row click goes to itemClickListener. */
class ClickableItemAdapter(
    private val items: List<Pair<String?, String?>>,
    val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<ClickableItemAdapter.ViewHolder>() {

    /**
     * Looks up both text views once per inflated row, so rebinding only sets their text.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvItemTitle)
        val subtitle: TextView = view.findViewById(R.id.tvItemSubtitle)

        /** The row's position, for ClickDispatcher kind 4. */
        fun rowPosition(): Int = bindingAdapterPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_clickable, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null first or second shows as empty text.
        holder.title.text = items[position].first
        holder.subtitle.text = items[position].second
        // Gets the holder rather than the position, so the position is read when the click
        // happens.
        holder.itemView.setOnClickListener(ClickDispatcher(4, this, holder))
    }

    override fun getItemCount(): Int = items.size
}
