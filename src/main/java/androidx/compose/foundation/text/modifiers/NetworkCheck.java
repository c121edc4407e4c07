package androidx.compose.foundation.text.modifiers;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.fragment.LearnFragmentNew;
import com.valmerix.util.CommonUtil;

import kotlin.jvm.internal.Intrinsics;

/** The Learn tab's can-go-online check. */
public final class NetworkCheck {

    private NetworkCheck() {
    }

    /** True when the fragment's activity is online; message names requireActivity() in the null check. */
    public static boolean isOnline(LearnFragmentNew fragment, String message, CommonUtil.Companion util) {
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, message);
        return util.isNetworkAvailable(activity);
    }
}
