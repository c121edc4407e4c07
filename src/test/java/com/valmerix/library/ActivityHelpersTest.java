/*
 * Checks several small helpers only through their results: an sRGB-style encoding curve, integer
 * and text builders, a preference writer that commits and hands back a new editor, and an image
 * disk cache that is built once and then shared through a static field. Robolectric supplies the
 * application context that the preference and cache tests need.
 */
package com.valmerix.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.activity.b;
import androidx.activity.e;
import androidx.activity.g;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityHelpersTest {

    @Test
    public void srgbEncodingIsLinearNearZeroAndAPowerCurveAboveKeepingTheSign() {
        b encode = new b();
        // 0.001 lies on the linear segment, so the result is 0.001 × 12.92 = 0.01292. 0.5 goes
        // through the power curve, and -0.5 mirrors it with the sign kept.
        assertEquals(0.01292, encode.b(0.001), 1e-6);
        assertEquals(0.7354, encode.b(0.5), 1e-4);
        assertEquals(-0.7354, encode.b(-0.5), 1e-4);
        assertEquals(1.0, encode.b(1.0), 1e-9);
    }

    @Test
    public void arithmeticAndTextHelpers() {
        assertEquals(10, b.a(7, 2, 3, 1));
        assertEquals("n5%", b.d(new StringBuilder("n"), 5, '%'));
        StringBuilder builder = new StringBuilder();
        b.g(builder, 3, "a", "b", "c");
        assertEquals("3abc", builder.toString());
    }

    @Test
    public void preferenceWriterCommitsAndHandsBackAFreshEditor() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("helpers", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The write is already committed when the helper returns, since preferences can read it
        // back at once. The editor it returns is a different object from the one passed in.
        SharedPreferences.Editor next = b.c(editor, "seen", true, preferences);
        assertTrue(preferences.getBoolean("seen", false));
        assertNotSame(editor, next);
    }

    @Test
    public void imageDiskCacheIsBuiltOnceAndShared() {
        Context context = RuntimeEnvironment.getApplication();
        // The static field is cleared first so that the first invoke has to build the cache.
        // Without this, the test could pass on an instance left over from another test.
        coil.util.m.b = null;
        Object first = new e(new g.a(context)).invoke();
        assertSame(first, new e(new g.a(context)).invoke());
        assertSame(first, coil.util.m.b);
    }
}
