package com.valmerix.activity

/**
 * Holds a subscription screen for the reload of its plans after a payment attempt
 * (androidx.work.impl.workers.ActionTask kind 2 posts it: requestDetails with the screen's token and package).
 */
class SubscriptionPaymentListener(val activity: SubscriptionPaymentBaseClass)
