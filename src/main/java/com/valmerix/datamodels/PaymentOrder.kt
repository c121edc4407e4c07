package com.valmerix.datamodels

/** A payment order the server created for a plan; its status stays "created" until paid. */
class PaymentOrder(
    val orderId: String = "",
    val purchaseType: String = "",
    val amount: Double = 0.0,
    val currency: String = "",
    val status: String = ""
)
