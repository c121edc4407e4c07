package com.valmerix.adapter

import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.WeakTopicAndTest

/** Tests to practise again and topics to revise. */
class WeakTopicsAdapter(activity: FragmentActivity?, items: ArrayList<WeakTopicAndTest.WeakItem>) :
    ProfileRowAdapter<WeakTopicAndTest.WeakItem>(items) {

    override fun title(item: WeakTopicAndTest.WeakItem): String? = item.title

    override fun detail(item: WeakTopicAndTest.WeakItem): String =
        if (item.getType() == "TEST") "Practise this test again" else "Revise this topic"
}
