package com.valmerix.datamodels

/** A test; tests sort by date and compare by value. */
data class Test(val id: Long = 0, val title: String? = null, val date: String? = null) {
    fun getName(): String = title ?: ""
}
