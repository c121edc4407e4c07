package androidx.compose.ui.graphics.colorspace;

import android.widget.TextView;

import com.valmerix.databinding.InfinityOptionsBinding;
import com.valmerix.fragment.LearnFragmentNew;
import com.valmerix.util.CommonUtil;

/** Helpers of the app's screens. */
public final class ScreenHelpers {

    private ScreenHelpers() {
    }

    /** Shows the solution HTML in the text view. */
    public static void showHtml(CommonUtil.Companion util, String html, TextView textView) {
        textView.setText(util.fromHtml(html));
    }

    /** The Learn tab's included/unlock courses section. */
    public static InfinityOptionsBinding infinityOptions(LearnFragmentNew fragment) {
        return fragment.getBinding().llInfinityOptions;
    }
}
