package com.valmerix.adapter

import com.valmerix.datamodels.Content

/** Content rows of My Activity; the screen declares a field of this type but never fills it. */
class ContentListAdapter(items: List<Content>?) : ProfileRowAdapter<Content>(items) {

    override fun title(item: Content): String? = null

    override fun detail(item: Content): String? = null
}
