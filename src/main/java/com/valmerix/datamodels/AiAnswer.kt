package com.valmerix.datamodels

/** The assistant's answer to a question. */
class AiAnswer(val answer: String = "")
