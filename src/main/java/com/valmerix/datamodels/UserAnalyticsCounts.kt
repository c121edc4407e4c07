package com.valmerix.datamodels

/** The user's activity counts, cached as they came. */
class UserAnalyticsCounts(val testsAttempted: Int = 0)
