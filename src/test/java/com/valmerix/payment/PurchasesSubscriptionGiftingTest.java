/*
 * Covers the screens around purchasing: the purchases list, the older subscription screen with
 * coupon entry and plan purchase, and the gifting flow. The gifting flow collects a recipient,
 * picks a plan and applies an invite coupon before payment. As in the payment tests, each test
 * signs in with a cached token, drives views directly and polls server-dependent state with
 * Backend.await. The gifting test follows the data all the way to the server and checks that the
 * created order carries the recipient's details.
 */
package com.valmerix.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.Backend;
import com.valmerix.R;
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated;
import com.valmerix.payment.ui.PaymentOtherOptionActivity;
import com.valmerix.ui.activities.MyPurchasesActivityK;
import android.widget.EditText;
import com.valmerix.ui.gifting.GiftingActivity;
import org.robolectric.shadows.ShadowDialog;
import com.valmerix.ui.gifting.ui.AddUserGiftingDetailsFragments;
import com.valmerix.ui.gifting.ui.SelectPlanFragment;
import com.valmerix.util.UserCacheManager;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Purchases, the older subscription screen and gifting, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class PurchasesSubscriptionGiftingTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void signIn() {
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveToken("token-asha");
    }

    /**
     * Runs the activity through its full setup with an intent that names only the screen, for
     * screens that need no extras.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void purchaseOpensAsSingleCourseOrBundle() throws InterruptedException {
        MyPurchasesActivityK screen = start(MyPurchasesActivityK.class);
        RecyclerView list = screen.findViewById(R.id.rvPurchases);
        // The list loads from the server after start, so the test waits until both purchase rows
        // are bound.
        Backend.await(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        Intent single = shadowOf(screen).getNextStartedActivity();
        assertEquals("11", single.getStringExtra("courseId"));
        assertEquals("Class 10 Mathematics", single.getStringExtra("title"));
        list.getChildAt(1).performClick();
        // A second click right after the first starts nothing. Resetting the last click time lets
        // the next click through.
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.setLastClickTime(0);
        list.getChildAt(1).performClick();
        Intent bundle = shadowOf(screen).getNextStartedActivity();
        assertEquals("Multiple Courses", bundle.getStringExtra("title"));
        assertTrue(bundle.getBooleanExtra("isBundle", false));
    }

    @Test
    public void subscriptionKeepsACodeSentWhileLoadingThenBuysThePickedPlanUnpaidAndReloads() throws InterruptedException {
        // Only create() runs, so the code is submitted while the screen is still loading. It is
        // held as pending and applied once loading ends.
        SubscriptionPaymentActivity_Depricated screen = Robolectric.buildActivity(SubscriptionPaymentActivity_Depricated.class,
                new Intent(RuntimeEnvironment.getApplication(), SubscriptionPaymentActivity_Depricated.class)).create().get();
        screen.submitCode("WELCOME10", "coupon_box");
        assertEquals("WELCOME10", screen.getPendingCode());
        TextView status = screen.findViewById(R.id.tvCouponStatus);
        Backend.await(() -> status.getText().toString().contains("applied"));
        assertNull(screen.getPendingCode());
        // Once the code is applied the bottom bar shows, but Buy now stays disabled until a plan
        // is picked.
        assertEquals(View.VISIBLE, screen.binding.getBottomBar().getVisibility());
        assertFalse(screen.binding.getBuyNowButton().isEnabled());

        screen.binding.getPlanContainer().getChildAt(1).performClick();
        assertTrue(screen.binding.getBuyNowButton().isEnabled());
        screen.binding.getBuyNowButton().performClick();
        // The first started activity carries purchaseType 3. Confirming the join-course popup then
        // starts the payment screen with the same type.
        assertEquals(3, shadowOf(screen).getNextStartedActivity().getIntExtra("purchaseType", 0));
        screen.mPopUpJoinCourse.findViewById(R.id.tvDialogAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentOtherOptionActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(3, payment.getIntExtra("purchaseType", 0));

        // A cancelled result is reported as not completed. After the dialog is dismissed, the
        // screen reloads and Buy now goes back to disabled.
        shadowOf(screen).receiveResult(payment, Activity.RESULT_CANCELED, null);
        assertEquals("Payment not completed", ((TextView) screen.paymentDialog.findViewById(R.id.tvDialogMessage)).getText().toString());
        screen.paymentDialog.findViewById(R.id.tvDialogAction).performClick();
        assertFalse(screen.paymentDialog.isShowing());
        Backend.await(() -> !screen.binding.getBuyNowButton().isEnabled());
    }

    @Test
    public void couponForAnotherCurrencyIsRefused() throws InterruptedException {
        SubscriptionPaymentActivity_Depricated screen = start(SubscriptionPaymentActivity_Depricated.class);
        Backend.await(() -> screen.getPlans().size() > 0);
        // Because the plans are already loaded, the code is checked straight away instead of being
        // held as pending.
        screen.submitCode("INTL15", "");
        TextView status = screen.findViewById(R.id.tvCouponStatus);
        Backend.await(() -> status.getText().length() > 0);
        assertFalse(status.getText().toString().contains("applied"));
    }

    @Test
    public void scrollingToTheBottomLogsTheFullScroll() throws InterruptedException {
        SubscriptionPaymentActivity_Depricated screen = start(SubscriptionPaymentActivity_Depricated.class);
        Backend.await(() -> screen.getPlans().size() > 0);
        PaymentFlowTest.assertFullScrollLogged(screen.scrollView);
    }

    @Test
    public void giftingGoesFromRecipientToPlansWhereACouponAppliesOrShowsWhyNot() throws InterruptedException {
        GiftingActivity activity = start(GiftingActivity.class);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.giftingContainer);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AddUserGiftingDetailsFragments);
        AddUserGiftingDetailsFragments details = (AddUserGiftingDetailsFragments) host.getChildFragmentManager().getPrimaryNavigationFragment();
        com.valmerix.databinding.GiftingDetailsBinding form = details.getBinding();
        // Proceeding with an empty form flags the name first. With a name but an email lacking a
        // domain, the email is flagged next.
        form.tvProceed.performClick();
        assertEquals("Please enter name", form.nameLayout.getError());
        form.nameEditText.setText("Ravi");
        form.emailEditText.setText("ravi@");
        form.tvProceed.performClick();
        assertEquals("Enter your valid email", form.emailLayout.getError());
        form.emailEditText.setText("ravi@example.com");
        form.phoneEditText.setText("9876543210");
        form.tvProceed.performClick();
        // The navigation's fragment change runs only once pending transactions execute, so that
        // happens before the new primary fragment is read.
        host.getChildFragmentManager().executePendingTransactions();
        SelectPlanFragment plans = (SelectPlanFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        Backend.await(() -> plans.getViewModel().getPlanList().size() == 4);
        RecyclerView options = plans.getBinding().rvPlans;
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        // Clicking row 0 and then row 1 leaves only row 1 checked, so plan selection is single.
        options.getChildAt(0).performClick();
        options.getChildAt(1).performClick();
        // A second layout pass rebinds the rows so their radio buttons show the new selection.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        assertFalse(((RadioButton) options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rbOption)).isChecked());
        assertTrue(((RadioButton) options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rbOption)).isChecked());

        plans.getBinding().tvCouponTitle.performClick();
        // An unknown code shows a failure message and leaves the sheet open. A valid code closes
        // the sheet and becomes the view model's invite code.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etCoupon)).setText("NOPE");
        sheet.findViewById(R.id.tvApplyCoupon).performClick();
        TextView fail = sheet.findViewById(R.id.tvCouponFailMsg);
        Backend.await(() -> fail.getText().length() > 0);
        assertTrue(sheet.isShowing());
        ((EditText) sheet.findViewById(R.id.etCoupon)).setText("RAVI102");
        sheet.findViewById(R.id.tvApplyCoupon).performClick();
        Backend.await(() -> !sheet.isShowing());
        assertEquals("RAVI102", plans.getViewModel().getInviteCode().getValue());

        plans.getBinding().tvContinue.performClick();
        // Continue starts payment for a result and carries the invite code and the selected plan's
        // name.
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PaymentOtherOptionActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("RAVI102", pay.getStringExtra("inviteCode"));
        assertEquals(plans.getViewModel().getPlanList().get(1).getPlanName(), pay.getStringExtra("plan_name"));
        // the order keeps the recipient
        Robolectric.buildActivity(PaymentOtherOptionActivity.class, pay).setup();
        // Building that payment screen creates exactly one order, whose gift name, email and phone
        // fields hold what the details form collected.
        Backend.await(() -> backend.server.data().getAsJsonArray("orders").size() == 1);
        com.google.gson.JsonObject order = backend.server.data().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("Ravi ravi@example.com 9876543210",
                order.get("GiftName").getAsString() + " " + order.get("GiftEmail").getAsString() + " " + order.get("GiftPhn").getAsString());
    }

    @Test
    public void giftCouponsOpenWhenThePlansWereRefused() throws InterruptedException {
        // With this token the plans request is refused, but a response value is still set, which
        // is what the wait below relies on.
        new UserCacheManager(RuntimeEnvironment.getApplication()).saveToken("token-expired");
        GiftingActivity activity = start(GiftingActivity.class);
        // The fragment is added straight into the content view, outside the navigation graph.
        SelectPlanFragment plans = new SelectPlanFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plans).commitNow();
        Backend.await(() -> plans.getViewModel().getPlansResponse().getValue() != null);
        // Even when the plans were refused, tapping the coupon title still opens a dialog.
        plans.getBinding().tvCouponTitle.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
