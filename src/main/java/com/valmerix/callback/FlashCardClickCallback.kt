package com.valmerix.callback

/** Implemented by the screen that shows a flash-card deck; the deck adapter holds it. */
interface FlashCardClickCallback
