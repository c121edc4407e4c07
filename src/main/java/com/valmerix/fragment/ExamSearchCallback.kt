package com.valmerix.fragment

import androidx.fragment.app.FragmentActivity
import com.valmerix.model.ExamSearchModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Fills the related exams of the search page with the exams of every category found; none hides them. */
class ExamSearchCallback(
    private val fragment: SearchAllFragment,
    private val activity: FragmentActivity,
    private val params: String
) : Callback<ArrayList<ExamSearchModel>> {

  override fun onResponse(call: Call<ArrayList<ExamSearchModel>>, response: Response<ArrayList<ExamSearchModel>>) {
    if (!fragment.isAdded) return
    fragment.examList.clear()
    response.body()?.forEach { fragment.examList.addAll(it.exams) }
    fragment.showRelatedExams(fragment.examList)
  }

  override fun onFailure(call: Call<ArrayList<ExamSearchModel>>, t: Throwable) {
    if (fragment.isAdded) fragment.showRelatedExams(null)
  }
}
