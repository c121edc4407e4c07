package com.valmerix.datamodels

/** One page of the user's viewed or rated content. */
class ContentResponse(val contentList: List<ViewedContent>? = null)
