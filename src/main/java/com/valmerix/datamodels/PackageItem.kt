package com.valmerix.datamodels

/** A study package (bundle); the "add" card that leads the list has bundleId 0. */
class PackageItem(val bundleId: Int = 0, var name: String? = null, var image: String? = null, var type: String? = null) {

    fun setAddCardName() {
        name = "Add a course"
    }

    fun setAddCardImage() {
        image = ""
    }

    fun setAddCardType() {
        type = "add"
    }
}
