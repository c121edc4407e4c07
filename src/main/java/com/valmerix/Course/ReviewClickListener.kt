package com.valmerix.Course

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.adapterk.FlashCardSlidesAdapter

/**
 * A tap on a question card outside its options and button (kind 4): like a tap on a web card, it
 * asks the deck's page listener for the card after the one tapped.
 */
class ReviewClickListener(val adapter: FlashCardSlidesAdapter, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            4 -> {
                var parent = v.parent
                while (parent != null && parent !is RecyclerView) {
                    parent = parent.parent
                }
                val position = (parent as? RecyclerView)?.findContainingViewHolder(v)?.bindingAdapterPosition ?: RecyclerView.NO_POSITION
                if (position != RecyclerView.NO_POSITION) {
                    adapter.pageChangeListener?.onPageChange(position + 1)
                }
            }
        }
    }
}
