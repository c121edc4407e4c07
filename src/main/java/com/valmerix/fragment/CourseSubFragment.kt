package com.valmerix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.ActionClickListener
import com.valmerix.Course.ActionClickListener2
import com.valmerix.Course.SubCourseActivity
import com.valmerix.R
import com.valmerix.adapter.ClickableItemAdapter
import com.valmerix.callback.OnItemClickListener
import com.valmerix.datamodels.SubCourseDetails
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager

/** The tests of a sub-course; a test opens its sheet, the action practises the whole sub-course, and the ad offers unlimited dynamic tests. */
class CourseSubFragment : Fragment() {

    /** The action button's click target. */
    class ClickHandler(val parent: CourseSubFragment)

    var tests: List<SubCourseDetails.TestItem> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_course_sub, container, false).also {
            it.findViewById<View>(R.id.tvPracticeAll).setOnClickListener(ActionClickListener(ClickHandler(this), 3))
            it.findViewById<View>(R.id.tvDynamicTestAd).setOnClickListener(ActionClickListener2(requireActivity(), 2))
            // Not offered to a subscriber of the course's category.
            if (CommonUtil.isAlreadySubscribed(UserCacheManager(requireContext()), (requireActivity() as SubCourseActivity).courseDetailModel.catId))
                it.findViewById<View>(R.id.tvDynamicTestAd).visibility = View.GONE
        }

    fun showTests(list: List<SubCourseDetails.TestItem>) {
        tests = list
        val rv = requireView().findViewById<RecyclerView>(R.id.rvTests)
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = ClickableItemAdapter(list.map { it.title to "Test" }, OnItemClickListener { position, _ ->
            (requireActivity() as SubCourseActivity).showTestSheet(tests[position])
        })
    }

    /** Practises every test of the sub-course. */
    fun onActionClick() {
        (requireActivity() as SubCourseActivity).startTest(0, -1, "SubCourse_Practice_All")
    }
}
