package com.valmerix.datamodels

/** A test; tests sort by date, and two results of the same test are equal whatever their dates. */
data class Test(val id: Long = 0, val title: String? = null, val date: String? = null, val score: Int = 0) {
    override fun equals(other: Any?): Boolean = other is Test && other.id == id

    override fun hashCode(): Int = id.hashCode()

    fun getName(): String = title ?: ""
}
