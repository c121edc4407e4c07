package androidx.appcompat.app;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** The test page's helpers for option rows and streak texts. */
public final class TestPageHelpers {

    private TestPageHelpers() {
    }

    /** Marks a saved answer's option: its label in the colour, the row selected as flagged. */
    public static void markOption(Context context, int colorRes, TextView label, LinearLayout option, boolean selected) {
        label.setTextColor(ContextCompat.getColor(context, colorRes));
        option.setSelected(selected);
    }

    /** Appends the number and the text and returns the whole string. */
    public static String appendNumber(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }
}
