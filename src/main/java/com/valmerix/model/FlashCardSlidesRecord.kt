package com.valmerix.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One card of a flash-card deck: a web card (cardType 1) with its html and theme, or a question
 * card with its type, options and solution. The deck reads it through the short accessors below.
 */
class FlashCardSlidesRecord(
    @SerializedName("questionType") private val questionType: Int? = null,
    @SerializedName("answer") private val answer: String? = null,
    @SerializedName("optionA") private val optionA: String? = null,
    @SerializedName("optionB") private val optionB: String? = null,
    @SerializedName("optionC") private val optionC: String? = null,
    @SerializedName("optionD") private val optionD: String? = null,
    @SerializedName("optionE") private val optionE: String? = null,
    @SerializedName("question") private val question: String? = null,
    @SerializedName("cardType") private val cardType: Int? = null,
    @SerializedName("solution") private val solution: String? = null,
    @SerializedName("html") private val html: String? = null,
    @SerializedName("theme") private val theme: String? = null
) : Serializable {
    /** Question type 1-5: 1 one option, 2 several options, 3 text, 4 signed number, 5 digits. */
    fun a(): Int? = questionType

    /** The answer: option letters "a".."e" (several joined by ','), or the text/number to enter. */
    fun b(): String? = answer

    fun c(): String? = optionA
    fun d(): String? = optionB
    fun e(): String? = optionC
    fun f(): String? = optionD
    fun g(): String? = optionE
    fun h(): String? = question

    /** 1 for a web card; anything else is a question card. */
    fun i(): Int? = cardType
    fun j(): String? = solution
    fun k(): String? = html

    /** The theme's class name, looked up as "<theme>_parent" in the deck's head style. */
    fun l(): String? = theme
}
