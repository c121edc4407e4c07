package com.valmerix.datamodels

/** The questions the user answered wrongly. */
class IncorrectQuestionsResponse(val questions: List<IncorrectQuestion> = emptyList())
