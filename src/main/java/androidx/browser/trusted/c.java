/*
 * Thin static wrappers over platform calls: creating a Bitmap with explicit config, alpha flag and
 * color space, building an RGB ColorSpace from Compose transfer functions, and setting a view's
 * focusable mode; k has an empty body.
 */
package androidx.browser.trusted;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.view.View;

import androidx.compose.ui.graphics.X;
import androidx.compose.ui.graphics.Y;

public final class c {
    public static Bitmap e(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        // The null first argument is the DisplayMetrics, so the bitmap's density is not taken from
        // any display.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static ColorSpace.Rgb f(String name, float[] primaries, float[] whitePoint, X eotf, Y oetf, float min, float max) {
        // min and max bound the range of each color component that the color space accepts.
        return new ColorSpace.Rgb(name, primaries, whitePoint, eotf, oetf, min, max);
    }

    public static void k() {
    }

    public static void l(int focusable, View view) {
        // focusable is one of View's int constants FOCUSABLE, NOT_FOCUSABLE or FOCUSABLE_AUTO, not
        // a boolean.
        view.setFocusable(focusable);
    }
}
