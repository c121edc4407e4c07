package com.valmerix.payment.ui

import androidx.appcompat.app.AppCompatActivity

/** The card screen of the payment flow; its messages are shown as toasts. */
class CardActivity : AppCompatActivity()
