package com.valmerix.datamodels

/** One page of the user's timeline. */
class FeedResponse(val feedList: List<Feed> = emptyList())
