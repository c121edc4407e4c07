package com.valmerix.datamodels

/** Plans on offer. */
class ViewMorePlansModel {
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
