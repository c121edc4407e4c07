package com.valmerix.fragment

import androidx.fragment.app.Fragment
import com.valmerix.model.AllCourse
import com.valmerix.model.Popular

/**
 * A category's page (arguments catId, catName): its popular items and courses. The dispatchers
 * open them (ViewListener kind 2, compose.a) and the category's course list (DialogClickListener kind 6).
 */
class CategoryFragment : Fragment() {

    val catId: String?
        get() = arguments?.getString("catId")
    val catName: String?
        get() = arguments?.getString("catName")
    val popularList = ArrayList<Popular>()
    val courseList = ArrayList<AllCourse>()
}
