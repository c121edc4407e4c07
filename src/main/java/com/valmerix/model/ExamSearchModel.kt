package com.valmerix.model

import com.valmerix.datamodels.ExamItem

/** Exams of one category that match a search. */
class ExamSearchModel(val catName: String? = null, val exams: List<ExamItem> = emptyList())
