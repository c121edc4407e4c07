package com.valmerix.activity

/** The user's analytics counts for the study screen; workers.b kind 2 keeps them in its preferences. */
class AnalyticsCountsCallback(val activity: StudyActivity)
