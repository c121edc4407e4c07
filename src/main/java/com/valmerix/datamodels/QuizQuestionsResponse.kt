package com.valmerix.datamodels

/**
 * A test's questions with its settings: seconds per question ("0" or none: no clock), calculator,
 * reference data; and the content to study next.
 */
class QuizQuestionsResponse(
    val title: String? = null,
    val questions: List<IncorrectQuestion> = emptyList(),
    val timePerQuestion: String? = null,
    val showCalculator: Boolean = false,
    val referenceData: String? = null,
    val upNext: List<com.valmerix.datamodels.contentPage.ContentPageList> = emptyList()
)
