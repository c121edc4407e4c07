package com.valmerix.datamodels

import java.io.Serializable

/** The server's grading of a submitted test, with the user's place among all who took it. */
class QuizResult(
    val score: Double = 0.0,
    val totalMarks: Double = 0.0,
    val correct: Int = 0,
    val incorrect: Int = 0,
    val unattempted: Int = 0,
    val percentage: Double = 0.0,
    val accuracy: Double = 0.0,
    val rank: Int = 0,
    val attempts: Int = 0,
    val percentile: Double = 0.0,
    val averageScore: Double = 0.0,
    val topScore: Double = 0.0,
    val timeTaken: Int = 0,
    val leaderboard: List<LeaderboardEntry> = emptyList(),
    val average: Attempt = Attempt(),
    val topper: Attempt = Attempt()
) : Serializable {
    /** An attempt's counts, accuracy and time in seconds: the mean of the test's attempts, or the top scorer's. */
    class Attempt(val correct: Double = 0.0, val incorrect: Double = 0.0, val unattempted: Double = 0.0, val accuracy: Double = 0.0, val timeTaken: Double = 0.0) : Serializable

    /** One user's best place on a test. */
    class LeaderboardEntry(val name: String = "", val score: Double = 0.0, val userId: String = "") : Serializable
}
