package com.valmerix.model

/** A popular item of a category. */
class Popular(val id: Long = 0)
