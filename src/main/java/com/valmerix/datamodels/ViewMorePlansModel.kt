package com.valmerix.datamodels

/** Plans on offer, with the currency of their prices. */
class ViewMorePlansModel(private val currency: String = "", private val plans: List<Plan> = emptyList()) {
    fun getCurrency(): String = currency

    fun getPlans(): List<Plan> = plans

    /** One plan: its type, price, validity and price after e-money. */
    class Plan(
        private val plantype: String = "",
        private val showingprice: String = "",
        private val subscriptionValidDate: String = "",
        private val planName: String = "",
        private val finalPriceAfterUseEmoney: String = ""
    ) {
        fun getPlantype(): String = plantype

        fun getShowingprice(): String = showingprice

        fun getSubscriptionValidDate(): String = subscriptionValidDate

        fun getPlanName(): String = planName

        fun getFinalPriceAfterUseEmoney(): String = finalPriceAfterUseEmoney
    }
}
