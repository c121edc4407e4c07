package com.valmerix.adapter

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.valmerix.activity.TestActivity
import com.valmerix.datamodels.WeakTopicAndTest

/** Tests to practise again and topics to revise. */
class WeakTopicsAdapter(private val activity: FragmentActivity?, items: ArrayList<WeakTopicAndTest.WeakItem>) :
    ProfileRowAdapter<WeakTopicAndTest.WeakItem>(items) {

    override fun title(item: WeakTopicAndTest.WeakItem): String? = item.title

    override fun detail(item: WeakTopicAndTest.WeakItem): String =
        if (item.getType() == "TEST") "Practise this test again" else "Revise this topic"

    /** A test's row practises its incorrect questions, as the score screen's practise incorrect does. */
    override fun onItemClick(item: WeakTopicAndTest.WeakItem, position: Int) {
        if (item.getType() == "TEST") {
            activity?.startActivity(Intent(activity, TestActivity::class.java).putExtra("quizId", item.id.toString()).putExtra("isIncorrect", true))
        }
    }
}
