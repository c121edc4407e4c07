/*
 * Builds a three-level view tree under Robolectric and checks what the lookup call returns for a
 * nested id, for the starting view's own id, for an id found nowhere in the tree, and when the
 * search starts at the leaf.
 */
package com.valmerix;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.foundation.text.e0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// e0.k is the view lookup every first-commit binding uses to find its views.
@RunWith(RobolectricTestRunner.class)
public class ViewLookupTest {

    @Test
    public void findsADescendantButNeverTheViewItself() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        root.setId(1);
        LinearLayout row = new LinearLayout(context);
        TextView label = new TextView(context);
        label.setId(2);
        row.addView(label);
        // The plain View has no id and sits before the row, so reaching the label means passing
        // over a sibling and going one level down.
        root.addView(new View(context));
        root.addView(row);

        assertSame(label, e0.k(2, root));
        assertNull(e0.k(1, root));
        assertNull(e0.k(3, root));
        assertNull(e0.k(2, label));
    }
}
