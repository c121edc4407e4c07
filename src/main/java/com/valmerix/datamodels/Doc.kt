package com.valmerix.datamodels

/** A document found by search. */
class Doc(val id: Long = 0, val title: String? = null)
