package androidx.compose.ui.graphics.colorspace;

import android.widget.TextView;

import com.valmerix.databinding.InfinityOptionsBinding;
import com.valmerix.fragment.LearnFragmentNew;
import com.valmerix.util.CommonUtil;

/** Helpers of the app's screens (app code under this name). */
public final class n {

    private n() {
    }

    /** Shows the solution HTML in the text view. */
    public static void k(CommonUtil.Companion util, String html, TextView textView) {
        textView.setText(util.fromHtml(html));
    }

    /** The Learn tab's included/unlock courses section. */
    public static InfinityOptionsBinding c(LearnFragmentNew fragment) {
        return fragment.getBinding().llInfinityOptions;
    }
}
