/*
 * Runs the purchase flow under Robolectric against the Backend rule, whose server state the tests
 * read and edit as JSON. It covers the plans screen, the payment-options screen that creates an
 * order on opening, coupons, card entry and a retry after a failed order. Each test signs in first
 * with a cached token, and the token picks which user's data the server answers with. Server
 * answers arrive asynchronously, so every step that depends on them polls a visible condition
 * through Backend.await before asserting. The payment attempts here are all answered as unpaid,
 * and the tests check that the screen reports this and stays open.
 */
package com.valmerix.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.google.gson.JsonObject;
import com.valmerix.Backend;
import com.valmerix.PaymentCardsActivity;
import com.valmerix.R;
import com.valmerix.fragment.CouponDialogFragment;
import com.valmerix.payment.ui.PaymentBaseActivity;
import com.valmerix.payment.ui.PaymentOtherOptionActivity;
import com.valmerix.payment.ui.PlansPurchaseFragment;
import com.valmerix.util.UserCacheManager;
import android.widget.EditText;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentFlowTest {

    /**
     * JUnit makes a new test instance for every test, so each test gets its own Backend.
     */
    @Rule
    public Backend backend = new Backend();

    @Before
    public void signIn() {
        // The token is saved before any activity is built, so the first server calls already carry
        // it. Tests that need another user overwrite it.
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveToken("token-asha");
    }

    /**
     * Reads an order as the server stored it, so amounts and statuses are checked on the server
     * side rather than on screen.
     */
    private JsonObject order(int index) {
        return backend.server.data().getAsJsonArray("orders").get(index).getAsJsonObject();
    }

    private PaymentOtherOptionActivity paymentOptions(int purchaseType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentOtherOptionActivity.class)
                .putExtra("purchaseType", purchaseType).putExtra("plan_name", "Monthly").putExtra("currencyType", "INR");
        PaymentOtherOptionActivity activity = Robolectric.buildActivity(PaymentOtherOptionActivity.class, intent).setup().get();
        // When the order cannot be created, the options list stays hidden, as the retry test
        // shows. Waiting for it to appear therefore also waits for the order to exist.
        Backend.await(() -> activity.findViewById(R.id.llPaymentOptions).getVisibility() == View.VISIBLE);
        return activity;
    }

    private PlansPurchaseFragment plansScreen() throws Exception {
        return plansScreen(4);
    }

    /**
     * Waits until the fragment holds count plans and the package strip shows three rows, so later
     * clicks on either one find their views.
     */
    private PlansPurchaseFragment plansScreen(int count) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentBaseActivity.class)
                .putExtra("catId", "3").putExtra("catName", "Class 10").putExtra("courseId", "0");
        PaymentBaseActivity activity = Robolectric.buildActivity(PaymentBaseActivity.class, intent).setup().get();
        PlansPurchaseFragment plans = (PlansPurchaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.paymentContainer);
        Backend.await(() -> plans.getPlansList().size() == count && plans.binding.llPackages.getChildCount() == 3);
        return plans;
    }

    @Test
    public void plansScreenListsThreePlansUntilShowMoreAndPlansAndPackagesOpenTheirPayment() throws Exception {
        PlansPurchaseFragment plans = plansScreen();
        assertEquals(3, plans.binding.rvPlans.getAdapter().getItemCount());
        plans.binding.showMoreButton.performClick();
        assertEquals(4, plans.binding.rvPlans.getAdapter().getItemCount());
        assertEquals(View.GONE, plans.binding.showMoreButton.getVisibility());

        plans.binding.tvComparePlans.performClick();
        assertTrue(((TextView) plans.getPlansDialog().findViewById(R.id.tvDialogMessage)).getText().toString().contains("Yearly (365 days): INR 1999 instead of 2499"));
        plans.getPlansDialog().findViewById(R.id.tvDialogAction).performClick();
        assertFalse(plans.getPlansDialog().isShowing());

        // Measuring and laying out the RecyclerView makes it bind its rows. Before that,
        // getChildAt has no row view to return.
        plans.binding.rvPlans.measure(0, 0);
        plans.binding.rvPlans.layout(0, 0, 1000, 2000);
        plans.binding.rvPlans.getChildAt(1).performClick();
        Intent started = shadowOf(plans.requireActivity()).getNextStartedActivity();
        assertEquals(PaymentOtherOptionActivity.class.getName(), started.getComponent().getClassName());
        // The second row opens payment with purchaseType 3 and a final amount of 699. It passes
        // along the category name from the screen's own intent.
        assertEquals(3, started.getIntExtra("purchaseType", 0));
        assertEquals(699.0, started.getDoubleExtra("finalAmount", 0), 0);
        assertEquals("Class 10", started.getStringExtra("catName"));

        plans.binding.llPackages.getChildAt(0).performClick();
        Intent pack = shadowOf(plans.requireActivity()).getNextStartedActivity();
        assertEquals(PaymentBaseActivity.class.getName(), pack.getComponent().getClassName());
        // A package row opens the base screen again, this time carrying that package's bundle id
        // of 31.
        assertEquals(31, pack.getIntExtra("bundleId", 0));

        plans.binding.tvGiftPlan.performClick();
        assertEquals(com.valmerix.ui.gifting.GiftingActivity.class.getName(), shadowOf(plans.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        assertFullScrollLogged(plans.binding.scrollView);
    }

    /** Scrolls the laid-out screen to its bottom, which logs the 100% scroll event. */
    static void assertFullScrollLogged(androidx.core.widget.NestedScrollView scroll) {
        // Idling first runs posted work, so layout is done and the child has its real height
        // before the scroll.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // The event is matched by name anywhere in the recorded list, so other events logged along
        // the way do not affect the check.
        assertTrue(com.google.firebase.analytics.FirebaseAnalytics.getInstance(scroll.getContext()).events.stream()
                .anyMatch(event -> event.first.equals("Subscription_Screen_100_Scroll")));
    }

    @Test
    public void paymentOptionsCreateAnOrderAndAPaymentTheServiceAnswersUnpaidLeavesItUnpaid() throws Exception {
        PaymentOtherOptionActivity activity = paymentOptions(1);
        // By the time the options show, opening with purchaseType 1 has created a 249 order, and
        // nothing is left pending.
        assertFalse(activity.getViewModel().isOrderPending());
        assertEquals(249.0, order(0).get("amount").getAsDouble(), 0);

        // Option 2 gets an unpaid answer. The status line joins a fixed prefix with the service's
        // message, the activity stays open, and the server order keeps its created status.
        activity.startPayment(2);
        TextView status = activity.findViewById(R.id.tvPaymentStatus);
        Backend.await(() -> status.getText().length() > 0);
        assertEquals("Payment not completed: Payment not completed", status.getText().toString());
        assertFalse(activity.isFinishing());
        assertEquals("created", order(0).get("status").getAsString());
    }

    @Test
    public void paymentPageShowsTheLoadingDialogUntilItFinishes() throws Exception {
        android.webkit.WebView page = paymentOptions(1).findViewById(R.id.paymentWebView);
        android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();
        // Calling the client callbacks directly shows and hides the dialog without loading any
        // page.
        client.onPageStarted(page, "https://pay.example.org", null);
        assertTrue(com.valmerix.customViews.LoadingDialog.isShowing());
        client.onPageFinished(page, "https://pay.example.org");
        assertFalse(com.valmerix.customViews.LoadingDialog.isShowing());
    }

    @Test
    public void couponIsValidOnlyForTheCurrencyAndAnAppliedOneLowersTheOrder() throws Exception {
        PlansPurchaseFragment plans = plansScreen();
        plans.binding.tvCouponViewMore.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        CouponDialogFragment dialog = (CouponDialogFragment) plans.getChildFragmentManager().findFragmentByTag("Coupon");

        // INTL15 belongs to another currency, so this INR plan refuses it, and the post data
        // carries code 1.
        dialog.binding.couponEditText.setText("INTL15");
        dialog.binding.tvApplyCouponCode.performClick();
        Backend.await(() -> dialog.binding.couponInputLayout.getError() != null);
        assertEquals("Invalid coupon code", dialog.binding.couponInputLayout.getError().toString());
        assertEquals(1, dialog.getPostData().getCode());

        dialog.binding.couponEditText.setText("welcome10");
        dialog.binding.tvApplyCouponCode.performClick();
        // An accepted code closes the coupon dialog and opens the offer-applied dialog on the
        // plans fragment.
        Backend.await(() -> plans.getOfferAppliedDialog() != null);
        assertFalse(dialog.isAdded());
        assertEquals("Coupon welcome10 applied", plans.binding.tvCouponBox.getText().toString());
        plans.getOfferAppliedDialog().findViewById(R.id.tvDialogAction).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(plans.getOfferAppliedDialog().isShowing());

        // A new payment-options screen creates the order with the coupon deducted: 249 × 0.9 =
        // 224.1, shown after the currency code.
        TextView amount = paymentOptions(1).findViewById(R.id.tvPayAmount);
        assertEquals(224.1, order(0).get("amount").getAsDouble(), 0.001);
        assertEquals("INR 224.1", amount.getText().toString());
    }

    @Test
    public void cardPaymentShowsMissingFieldsAndAnUnpaidAnswer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentCardsActivity.class)
                .putExtra("amount", "19.99").putExtra("currency", "INR").putExtra("orderId", "order_1");
        PaymentCardsActivity activity = Robolectric.buildActivity(PaymentCardsActivity.class, intent).setup().get();
        com.valmerix.databinding.PaymentCardsBinding form = activity.binding.inPaymentCards;
        ((EditText) form.tilCardName).setText("Asha");
        ((EditText) form.tilCardNumber).setText("4111 1111 1111 1111");
        ((EditText) form.tilExpDate).setText("08/27");
        // With the CVV still empty, Pay now builds no payment data at all.
        activity.binding.tvPayNow.performClick();
        assertNull(activity.getPaymentData());

        ((EditText) form.tilCvv).setText("123");
        ((EditText) form.tilExpDate).setText("0827");
        // An expiry typed without the slash is refused, and the status message mentions the
        // expiry.
        activity.binding.tvPayNow.performClick();
        assertTrue(activity.binding.tvCardStatus.getText().toString().contains("expiry"));
        ((EditText) form.tilExpDate).setText("08/27");
        activity.binding.tvPayNow.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Spaces are stripped from the card number, and the string amount 19.99 is sent as 1999 in
        // hundredths.
        assertEquals("4111111111111111", activity.getPaymentData().getString("card[number]"));
        assertEquals(1999, activity.getPaymentData().getInt("amount"));
        assertEquals("Payment not completed: Payment not completed", activity.binding.tvCardStatus.getText().toString());
        assertEquals("Payment not completed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.binding.tvShareOrder.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // Sharing addresses one fixed app package and sends the order id as plain text.
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("order_1", share.getStringExtra(Intent.EXTRA_TEXT));

        // Tapping the expiry field adds a date picker fragment, which is only attached once the
        // looper has run.
        activity.binding.inPaymentCards.tilExpDate.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.getDatePickerFragment().isAdded());
    }

    @Test
    public void payViaCardOpensTheCardFormForAnInternationalOrder() throws Exception {
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveToken("token-ravi");
        // With this user's token the screen waits for a single plan, and its payment intent
        // carries USD. On that order, the card option opens the card form.
        PlansPurchaseFragment plans = plansScreen(1);
        plans.binding.rvPlans.measure(0, 0);
        plans.binding.rvPlans.layout(0, 0, 1000, 2000);
        plans.binding.rvPlans.getChildAt(0).performClick();
        Intent options = shadowOf(plans.requireActivity()).getNextStartedActivity();
        assertEquals("USD", options.getStringExtra("currencyType"));
        PaymentOtherOptionActivity activity = Robolectric.buildActivity(PaymentOtherOptionActivity.class, options).setup().get();
        Backend.await(() -> activity.findViewById(R.id.llPaymentOptions).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.tvPayCard).performClick();
        assertEquals(PaymentCardsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upiOtherOptionsAndNetBankingAreAnsweredUnpaidAndAPaymentDateCanBePicked() throws Exception {
        // Uses the static overload, which passes a currency but no plan name.
        PaymentOtherOptionActivity activity = paymentOptions("INR");
        TextView status = activity.findViewById(R.id.tvPaymentStatus);
        for (int id : new int[]{R.id.tvPayUpi, R.id.tvPayOther, R.id.tvPayNetBanking}) {
            // Clearing the status before each click makes each assertion reflect that click's
            // answer rather than the previous one.
            status.setText("");
            activity.findViewById(id).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("Payment not completed: Payment not completed", status.getText().toString());
        }
        activity.findViewById(R.id.tvPaymentDate).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.getDatePickerDialog().isAdded());
    }

    @Test
    public void continueAsksAgainForAnOrderTheServerCouldNotCreate() throws Exception {
        // With the first plan removed, the server cannot create the order, so a status message is
        // set and the options stay hidden.
        com.google.gson.JsonArray plans = backend.server.data().getAsJsonArray("plans");
        com.google.gson.JsonElement monthly = plans.remove(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentOtherOptionActivity.class).putExtra("purchaseType", 1);
        PaymentOtherOptionActivity activity = Robolectric.buildActivity(PaymentOtherOptionActivity.class, intent).setup().get();
        TextView status = activity.findViewById(R.id.tvPaymentStatus);
        Backend.await(() -> status.getText().length() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.llPaymentOptions).getVisibility());

        // Once the plan is back, Continue requests the order again. It succeeds this time, the
        // options appear, and a 249 order exists.
        plans.add(monthly);
        activity.findViewById(R.id.tvContinue).performClick();
        Backend.await(() -> activity.findViewById(R.id.llPaymentOptions).getVisibility() == View.VISIBLE);
        assertEquals(249.0, order(0).get("amount").getAsDouble(), 0);
    }

    /**
     * Builds the options screen for purchaseType 1 in the given currency and returns it only once
     * the options list is visible.
     */
    private static PaymentOtherOptionActivity paymentOptions(String currency) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentOtherOptionActivity.class)
                .putExtra("purchaseType", 1).putExtra("currencyType", currency);
        PaymentOtherOptionActivity activity = Robolectric.buildActivity(PaymentOtherOptionActivity.class, intent).setup().get();
        Backend.await(() -> activity.findViewById(R.id.llPaymentOptions).getVisibility() == View.VISIBLE);
        return activity;
    }
}
