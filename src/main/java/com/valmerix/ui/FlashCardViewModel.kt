package com.valmerix.ui

import androidx.lifecycle.ViewModel

/** The flash-card screen's state that outlives a rotation: whether the deck's last card was reached. */
class FlashCardViewModel : ViewModel() {
    var isCompleted = false
}
