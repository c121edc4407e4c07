package com.valmerix.model

/** A popular item of a category: a content item. */
class Popular(val id: Long = 0, val title: String? = null)
