/*
 * A Robolectric test checks that a TapAwareLinearLayout fires its own click listener when a tap
 * lands on a clickable child, but not when the touch moves away first.
 */
package com.valmerix.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TapAwareLinearLayoutTest {

    @Test
    public void tapOnAChildClicksTheOptionButADragDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TapAwareLinearLayout option = new TapAwareLinearLayout(activity);
        TextView child = new TextView(activity);
        child.setClickable(true);
        option.addView(child);
        activity.setContentView(option);
        // Bounds are set by hand, 400 by 100 with the child filling them, so touch coordinates hit
        // the child without a layout pass.
        option.layout(0, 0, 400, 100);
        child.layout(0, 0, 400, 100);
        AtomicInteger clicks = new AtomicInteger();
        option.setOnClickListener(v -> clicks.incrementAndGet());

        // Down and up at (50, 50) with no movement is a tap, so the layout's listener fires once
        // even though a clickable child sits under the touch.
        touch(option, 50, 50);
        assertEquals(1, clicks.get());
        // The touch moves 250 px to (300, 50) before release, which makes it a drag, so the count
        // stays at 1.
        touch(option, 300, 50);
        assertEquals(1, clicks.get());
    }

    /** A touch that goes down at (50, 50) and comes up at (upX, upY). */
    private static void touch(View view, float upX, float upY) {
        // All three events share the down time t, with event times 50 ms apart, so the view
        // handles them as one gesture.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, upX, upY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, upX, upY, 0));
    }
}
