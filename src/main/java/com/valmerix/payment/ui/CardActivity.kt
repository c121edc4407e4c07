package com.valmerix.payment.ui

import androidx.appcompat.app.AppCompatActivity

/** The card screen of the payment flow (PaymentCardsActivity); its messages are shown as toasts (PayloadTask kind 6). */
open class CardActivity : AppCompatActivity()
