/*
 * Static helpers bundle repeated call sequences (a hash formula, string building into logs,
 * bundles and analytics events, four composer V calls, an ASN.1 map entry) beside single-method
 * interface implementations. Those are a page transformer that zeroes vertical translation, a
 * selection handler delegating to v.a, a feature-manager callback that writes the enabled flag
 * into codeless.b.f, and a Firebase registrar processor that returns the registrar's components
 * unchanged. Apart from the callback's static flag, no state is shared.
 */
package androidx.compose.animation;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.compose.foundation.text.selection.s$a$b;
import androidx.viewpager2.widget.ViewPager2;

import com.valmerix.contentLearn.DocViewerActivity;
import com.valmerix.home.HomeActivity;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.HashMap;
import java.util.List;

public final class c implements androidx.compose.foundation.text.selection.s, ViewPager2.PageTransformer, com.facebook.internal.n.a,
        ComponentRegistrarProcessor {
    public static int b(int offset, List list, int multiplier) {
        // The list's hashCode plus offset, times multiplier, with int overflow wrapping: hashCode
        // 10, offset 5 and multiplier 31 give 465.
        return (list.hashCode() + offset) * multiplier;
    }

    public static Object e(DocViewerActivity activity) {
        // Reads the content details value once at call time; no observer is registered.
        return activity.getMContVModel().getContentDetails().getValue();
    }

    public static String f(StringBuilder builder, String text, char suffix) {
        // Returns the whole builder contents, including anything appended before this call.
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    public static void g(androidx.compose.runtime.k composer, boolean first, boolean second, boolean third, boolean fourth) {
        composer.V(first);
        composer.V(second);
        composer.V(third);
        composer.V(fourth);
    }

    public static void h(HomeActivity activity, String eventName, Bundle bundle) {
        // The FirebaseAnalytics instance is fetched through the activity's user cache on every
        // call.
        activity.userCache().getFirebaseAnalytics().logEvent(eventName, bundle);
    }

    public static void i(StringBuilder builder, String text, Bundle bundle, String key) {
        builder.append(text);
        // The bundle value is the builder's full contents, not only text.
        bundle.putString(key, builder.toString());
    }

    public static void j(StringBuilder builder, String text, String tag) {
        builder.append(text);
        // Logs the builder's full contents at debug level under tag.
        Log.d(tag, builder.toString());
    }

    public static void k(HashMap map, org.bouncycastle.asn1.s identifier) {
        // An existing entry for the identifier is replaced by a new u instance.
        map.put(identifier, new org.bouncycastle.pqc.crypto.util.c.u());
    }

    @Override
    public void transformPage(View view, float position) {
        // position is ignored, so every page ends with translationY 0 wherever it is in the pager.
        view.setTranslationY(0.0f);
    }

    @Override
    public void c(boolean enabled) {
        // Both branches guard the same way and differ only in the boolean written to f.
        if (enabled) {
            com.facebook.appevents.codeless.b instance = com.facebook.appevents.codeless.b.a_4;
            // When crashshield.a.b returns true for the class, f is left unchanged; any Throwable
            // from the set goes to crashshield.a.a.
            if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.codeless.b.class)) {
                try {
                    com.facebook.appevents.codeless.b.f.set(true);
                } catch (Throwable th) {
                    com.facebook.internal.instrument.crashshield.a.a(th, com.facebook.appevents.codeless.b.class);
                }
            }
        } else {
            com.facebook.appevents.codeless.b instance = com.facebook.appevents.codeless.b.a_4;
            if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.codeless.b.class)) {
                try {
                    com.facebook.appevents.codeless.b.f.set(false);
                } catch (Throwable th2) {
                    com.facebook.internal.instrument.crashshield.a.a(th2, com.facebook.appevents.codeless.b.class);
                }
            }
        }
    }

    @Override
    public androidx.compose.foundation.text.selection.r d(androidx.compose.foundation.text.selection.Q state) {
        return androidx.compose.foundation.text.selection.v.a(state, s$a$b.a);
    }

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        // The registrar's list is returned as it is, with no filtering or wrapping.
        return registrar.getComponents();
    }
}
