/*
 * Empty final class with no fields or methods; it carries no state.
 */
package com.stripe.android.paymentsheet.injection;

public final class a {}
