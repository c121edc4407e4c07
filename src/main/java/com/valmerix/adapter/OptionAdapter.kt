/*
 * Shows one radio row per option string and keeps the chosen index in selectedPosition. Each bind
 * checks only the row whose position equals it, and clicks go to CourseOptionClickListener with
 * the adapter and the holder.
 */
package com.valmerix.adapter

import com.valmerix.Course.CourseOptionClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.callback.OnItemClickListener
import com.valmerix.databinding.ItemOptionBinding

/**
 * Options of which one is picked (a radio per row). A row click goes to Course.CourseOptionClickListener
 * kind 3 (checks the radio, forwards to clickListener).
 */
class OptionAdapter(
    private val options: List<String>,
    val clickListener: OnItemClickListener
) : RecyclerView.Adapter<OptionAdapter.OptionHolder>() {
    /**
     * -1 matches no position, so no radio is checked until a choice is made.
     */
    var selectedPosition = -1

    class OptionHolder(val binding: ItemOptionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder =
        OptionHolder(ItemOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        holder.binding.rbOption.text = options[position]
        /**
         * Check state is set only on bind, so after selectedPosition changes, the old row stays
         * checked until it is bound again.
         */
        holder.binding.rbOption.isChecked = position == selectedPosition
        holder.itemView.setOnClickListener(CourseOptionClickListener(3, this, holder))
    }

    override fun getItemCount(): Int = options.size
}
