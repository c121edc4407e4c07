package com.valmerix.datamodels

/** What the Learn tab shows for the signed-in user, as getLearnTab answers it. */
class LearnTab(
    val catId: Int = 0,
    val catName: String? = null,
    val enrolledCourses: List<Course> = emptyList(),
    val includedCourses: List<Course> = emptyList(),
    val unlockCourses: List<Course> = emptyList(),
    val categories: List<Category> = emptyList(),
    val recentlyViewed: List<RecentlyViewed> = emptyList(),
    val recommended: List<Course> = emptyList(),
    val weakTopics: List<String> = emptyList(),
    val streakDays: Int = 0,
    val perMonthPrice: String? = null,
    val walletAmount: String? = null
)
