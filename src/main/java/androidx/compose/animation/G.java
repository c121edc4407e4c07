/*
 * Static helpers that bundle repeated call sequences sit beside two interface methods: an sRGB
 * decoding function that exactly inverts the encoding in androidx.activity.b on both its linear
 * and power segments, and an item-click handler with an empty body. The helpers share no state; d
 * builds its message from the builder's full contents before passing it to J.s.
 */
package androidx.compose.animation;

import android.view.View;

import androidx.compose.ui.node.g$a$a;

import com.valmerix.callback.OnItemClickListener;
import com.google.android.gms.internal.gtm.zzuq;

public final class G implements androidx.compose.ui.graphics.colorspace.h, OnItemClickListener {
    public static int a(int value, int first, int second) {
        // The int returned by zzD for value is added to the two other arguments.
        return zzuq.zzD(value) + first + second;
    }

    public static void c(int key, androidx.compose.runtime.j composer, int slot, g$a$a node) {
        // D with the key is called before w, so the slot write follows the key call on the same
        // composer.
        composer.D(key);
        composer.w(slot, node);
    }

    public static void d(StringBuilder builder, int value, String first, String second, String third) {
        builder.append(value);
        builder.append(first);
        builder.append(second);
        builder.append(third);
        kotlinx.coroutines.J.s(builder.toString());
        throw null;
    }

    // sRGB decoding: gamma-encoded value to linear value, keeping the sign.
    @Override
    public double b(double value) {
        double abs = value < 0.0 ? -value : value;
        // 0.02 is below 0.04045, so it maps to 0.02 * 0.0774, about 0.00155; above the threshold
        // the power of 2.4 is used, and either way the sign of value is copied onto the result.
        return Math.copySign(abs >= 0.04045 ? Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
                : abs * 0.07739938080495357, value);
    }

    @Override
    public void onItemClick(int eventType, View view) {
    }
}
