package com.valmerix.adapterk

import android.view.View

/** A tap on the web card at [position]: asks the deck's page listener for the next card. */
class NextPageClickListener(val adapter: FlashCardSlidesAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.pageChangeListener?.onPageChange(position + 1)
    }
}
