/*
 * Groups small stateless static helpers that bundle repeated call sequences (arithmetic,
 * preference commits, StringBuilder appends, five calls to androidx.cardview.widget.a.e) with one
 * instance method required by h, an sRGB encoding function. Each helper works only on its
 * arguments and shares no state with the others. e returns a one-element iterator over an Android
 * main-dispatcher factory and reports any failure while building it as a
 * ServiceConfigurationError.
 */
package androidx.activity;

import android.content.SharedPreferences;

import androidx.compose.ui.graphics.colorspace.h;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class b implements h {
    /**
     * Integer division happens before the multiply, so the remainder is dropped: a(7, 2, 3, 1)
     * gives 7 / 2 = 3, then 3 * 3 = 9, plus 1 = 10.
     */
    public static int a(int value, int divisor, int multiplier, int offset) {
        return value / divisor * multiplier + offset;
    }

    public static SharedPreferences.Editor c(SharedPreferences.Editor editor, String key, boolean value,
            SharedPreferences preferences) {
        // commit writes synchronously and its boolean result is ignored; the editor returned is a
        // fresh one from preferences, not the one just committed.
        editor.putBoolean(key, value).commit();
        return preferences.edit();
    }

    /**
     * Returns the whole builder contents, not only the new part: a builder holding "x=" with 5 and
     * ';' returns "x=5;".
     */
    public static String d(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static Iterator e() {
        try {
            // Any Throwable while building the factory list is rethrown as
            // ServiceConfigurationError, keeping the original message and cause.
            return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static void f(int first, int second, int third, int fourth, int fifth) {
        androidx.cardview.widget.a.e(first);
        androidx.cardview.widget.a.e(second);
        androidx.cardview.widget.a.e(third);
        androidx.cardview.widget.a.e(fourth);
        androidx.cardview.widget.a.e(fifth);
    }

    public static void g(StringBuilder builder, int value, String first, String second, String third) {
        builder.append(value);
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    // sRGB encoding: linear value to gamma-encoded value, keeping the sign.
    @Override
    public double b(double srgb) {
        // The curve is applied to the magnitude only, so negative inputs mirror positive ones;
        // copySign puts the sign back at the end.
        double abs = srgb < 0.0 ? -srgb : srgb;
        double divisor;
        // Below the threshold a linear segment is used: 0.001 becomes 0.001 / 0.0774, about
        // 0.0129, and -0.001 becomes about -0.0129.
        if (abs >= 0.0031308049535603718) {
            // Above the threshold the power result is shifted here and then scaled by the shared
            // division in the return.
            abs = Math.pow(abs, 0.4166666666666667) - 0.05213270142180095;
            divisor = 0.9478672985781991;
        } else {
            divisor = 0.07739938080495357;
        }
        return Math.copySign(abs / divisor, srgb);
    }
}
