/*
 * Inflates shared layouts and binds them with the generated binding classes. A generated bind
 * throws when a required view is missing, so a plain bind call is a check in itself. Some bindings
 * serve several layouts, and the later asserts show which of their views each layout provides.
 * inflate uses no parent, so each layout root stands alone.
 */
package com.valmerix.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import com.valmerix.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedBindingsTest {

    @Test
    public void eachSharedLayoutBindsWithTheViewsItsBindingNeeds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();

        // These calls carry no asserts; each passes as long as bind finds the views it requires.
        PlaceholderBinding.bind(inflate(inflater, R.layout.placeholder));
        CorrectAnswerBinding answer = CorrectAnswerBinding.inflate(inflater);
        // The layout's root view is clRoot itself.
        assertSame(answer.getRoot(), answer.clRoot);
        InfinityBannerBinding.bind(inflate(inflater, R.layout.infinity_banner));
        InfinityOldBinding.bind(inflate(inflater, R.layout.infinity_old));
        UpNextBinding.bind(inflate(inflater, R.layout.up_next));
        ReferralBinding.bind(inflate(inflater, R.layout.referral));
        ChartLayoutBinding.bind(inflate(inflater, R.layout.chart_layout));

        // The bindings for several layouts find the views of the layout they are given; inflate gives
        // the list sheet and, apart from it, the options sheet.
        BottomSheetBinding list = BottomSheetBinding.inflate(inflater);
        assertNotNull(list.rvList);
        // The inflated list sheet's root layout has no parent.
        assertNull(list.rootLayout.getParent());
        // The same binding class bound to the text-size layout exposes its seek bar.
        assertNotNull(BottomSheetBinding.bind(inflate(inflater, R.layout.bottom_sheet_text_size)).seekBarTextSize);
        // Bound to the upgrade dialog layout, FaqBinding's root is the scroll view, and the later
        // button is present.
        FaqBinding upgrade = FaqBinding.bind(inflate(inflater, R.layout.dialog_upgrade_infinity_copy));
        assertSame(upgrade.getRoot(), upgrade.scrollView);
        assertNotNull(upgrade.tvLater);
        // The faq and banner_plan layouts also bind through FaqBinding, each with its own view.
        assertNotNull(FaqBinding.bind(inflate(inflater, R.layout.faq)).searchEditText);
        assertNotNull(FaqBinding.bind(inflate(inflater, R.layout.banner_plan)).couponTab);
    }

    /**
     * Inflates with no parent and without attaching, so the returned view is the layout's own
     * root.
     */
    private static View inflate(LayoutInflater inflater, int layout) {
        return inflater.inflate(layout, null, false);
    }
}
