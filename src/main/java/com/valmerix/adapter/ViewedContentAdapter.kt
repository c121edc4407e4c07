/*
 * Gives the shared profile rows each viewed item's title, with the item's type as its detail line.
 */
package com.valmerix.adapter

import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.ViewedContent

/** Documents and videos the user viewed or rated. */
class ViewedContentAdapter(activity: FragmentActivity?, items: ArrayList<ViewedContent>) :
    ProfileRowAdapter<ViewedContent>(items) {

    override fun title(item: ViewedContent): String? = item.title

    override fun detail(item: ViewedContent): String? = item.type
}
