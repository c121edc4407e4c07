package com.valmerix.datamodels

/** How many of the user's recorded answers are wrong. */
class InCorrectQuestionCountModel(private val count: Int = 0) {
    fun hasIncorrectQuestions(): Boolean = count > 0
}
