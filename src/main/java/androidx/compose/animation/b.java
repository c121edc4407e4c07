/*
 * Computes a view's target size for image loading from layout params, measured size and optional
 * padding, and bundles small call sequences for strings, composer calls, preferences and
 * RecyclerView setup. It also implements several single-method interfaces: an empty dialog
 * confirm, a cursor row-count test, a corner-size conversion that turns absolute sizes into c, and
 * a feature-manager callback that on enable sets a flag on iap.l and then calls its a(). e
 * resolves width first and computes height only when width succeeds.
 */
package androidx.compose.animation;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.ViewGroup;

import androidx.compose.ui.node.g$a$a;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.commondialog.CommonDialog;
import com.google.android.material.carousel.MaskableFrameLayout;

public final class b implements CommonDialog.CommonDialogListener, com.facebook.internal.n.a,
        com.google.android.datatransport.runtime.scheduling.persistence.r.a, com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator {
    // Picks a pixel dimension from the layout size, else the measured size, minus padding.
    public static coil.size.a d(int layoutSize, int measuredSize, int padding) {
        // WRAP_CONTENT returns b.a at once, before padding is considered.
        if (layoutSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return coil.size.a.b.a;
        }
        // MATCH_PARENT (-1), or a layout size no larger than the padding, gives zero or less here
        // and falls through to the measured size: layout 100 with padding 20 gives 80, while
        // layout -1, measured 300 and padding 20 gives 280.
        int fromLayout = layoutSize - padding;
        if (fromLayout > 0) {
            return new coil.size.a.a_2(fromLayout);
        }
        int fromMeasured = measuredSize - padding;
        if (fromMeasured > 0) {
            return new coil.size.a.a_2(fromMeasured);
        }
        // null when neither size leaves a positive pixel count, for example a view with
        // MATCH_PARENT width that still measures 0.
        return null;
    }

    public static coil.size.g e(coil.size.k viewSizeResolver) {
        ViewGroup.LayoutParams layoutParams = viewSizeResolver.getView().getLayoutParams();
        // Missing layout params count as -1, the same as MATCH_PARENT, so the measured width
        // decides.
        int layoutWidth = layoutParams != null ? layoutParams.width : -1;
        int width = viewSizeResolver.getView().getWidth();
        // a() decides whether padding is subtracted; it is read again for the height, so both axes
        // follow the same choice.
        boolean subtractPadding = viewSizeResolver.a();
        int horizontalPadding;
        if (subtractPadding) {
            int paddingLeft = viewSizeResolver.getView().getPaddingLeft();
            horizontalPadding = viewSizeResolver.getView().getPaddingRight() + paddingLeft;
        } else {
            horizontalPadding = 0;
        }
        coil.size.a widthSize = d(layoutWidth, width, horizontalPadding);
        // When the width cannot be resolved, the height is never computed and the whole size is
        // null.
        if (widthSize == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams2 = viewSizeResolver.getView().getLayoutParams();
        coil.size.a heightSize = d(layoutParams2 != null ? layoutParams2.height : -1, viewSizeResolver.getView().getHeight(),
                viewSizeResolver.a() ? viewSizeResolver.getView().getPaddingTop() + viewSizeResolver.getView().getPaddingBottom() : 0);
        if (heightSize == null) {
            return null;
        }
        return new coil.size.g(widthSize, heightSize);
    }

    public static String f(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    public static StringBuilder g(String first, String second, String third, String fourth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth);
    }

    public static void h(int key, androidx.compose.runtime.k composer, int slot, g$a$a node) {
        composer.D(key);
        composer.w(slot, node);
    }

    public static void i(SharedPreferences preferences, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, unlike the
        // synchronous commit.
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void j(RecyclerView view) {
        // Replaces any existing item animator with a new default one.
        view.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public Object apply(Object cursor) {
        // Returns a boxed Boolean: true when the cursor has at least one row, false for an empty
        // cursor.
        return ((Cursor) cursor).getCount() > 0;
    }

    @Override
    public com.google.android.material.shape.CornerSize apply(com.google.android.material.shape.CornerSize cornerSize) {
        int maskableField = MaskableFrameLayout.f;
        // Only absolute sizes are rewrapped as c with the same pixel value; every other CornerSize
        // is returned unchanged.
        if (cornerSize instanceof com.google.android.material.shape.AbsoluteCornerSize) {
            com.google.android.material.shape.AbsoluteCornerSize absoluteSize = (com.google.android.material.shape.AbsoluteCornerSize) cornerSize;
            cornerSize = new com.google.android.material.shape.c(absoluteSize.getCornerSize());
        }
        return cornerSize;
    }

    @Override
    public void c(boolean enabled) {
        // Disabling does nothing; only an enable reaches the iap.l calls.
        if (enabled) {
            com.facebook.appevents.iap.l instance = com.facebook.appevents.iap.l.a_4;
            // When crashshield.a.b returns true for this class, nothing runs; otherwise any
            // Throwable from the flag set or a() goes to crashshield.a.a instead of propagating.
            if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.iap.l.class)) {
                try {
                    // The flag is set before a() runs, so a() already sees it as true.
                    com.facebook.appevents.iap.l.b_4.set(true);
                    com.facebook.appevents.iap.l.a();
                } catch (Throwable th) {
                    com.facebook.internal.instrument.crashshield.a.a(th, com.facebook.appevents.iap.l.class);
                }
            }
        }
    }
}
