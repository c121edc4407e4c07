package com.valmerix.datamodels

/** A document or video the user viewed or rated. */
class ViewedContent(val id: Long = 0, val title: String? = null, val type: String? = null)
