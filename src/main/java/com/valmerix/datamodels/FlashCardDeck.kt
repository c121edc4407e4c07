package com.valmerix.datamodels

import com.valmerix.model.FlashCardSlidesRecord

/** The flash cards of a content item, its course and the CSS of its themed cards. */
class FlashCardDeck(
    val courseId: String? = null,
    val headStyle: String? = null,
    val cards: ArrayList<FlashCardSlidesRecord?>? = null
)
