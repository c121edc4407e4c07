package com.valmerix.model

/** A purchase and the courses it holds. */
class MyPurchaseNew(val purchaseId: String? = null, val purchaseName: String? = null, val purchases: List<Item>? = null) {
    /** A course of the purchase. */
    class Item(val title: String? = null)
}
