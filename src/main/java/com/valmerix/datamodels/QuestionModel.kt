package com.valmerix.datamodels

import java.io.Serializable

/** A test question with its state on the device. */
class QuestionModel(var status: Int = 0, var attemptStatus: Int = 0) : Serializable {
    var questionId: String = ""
    private var answer: String? = null
    private var answered: String? = null

    fun clearAnswer() {
        answer = null
    }

    fun setAnswered(answered: String) {
        this.answered = answered
    }
}
