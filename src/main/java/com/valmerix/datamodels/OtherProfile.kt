package com.valmerix.datamodels

/** Another user's profile: name, test scores best first, and whether the viewer follows or blocked them. */
class OtherProfile(
    val userId: String = "",
    val name: String = "",
    val topScores: List<Int> = emptyList(),
    val following: Boolean = false,
    val blocked: Boolean = false
)
