package com.valmerix.fragment

import androidx.lifecycle.Observer
import com.valmerix.datamodels.PackageItem

/** Shows the study packages the view model read offline; kind 0 is the search page's list. */
class StudyPackagesObserver(private val fragment: SearchAllFragment, private val kind: Int) :
    Observer<ArrayList<PackageItem>?> {

  override fun onChanged(value: ArrayList<PackageItem>?) {
    if (kind == 0 && value != null && fragment.isAdded) {
      SearchAllFragment.showStudyPackages(fragment, ArrayList(value))
    }
  }
}
