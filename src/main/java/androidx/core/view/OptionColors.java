package androidx.core.view;

import android.graphics.Typeface;
import android.widget.TextView;

/** Colours a graded option of the test page. */
public final class OptionColors {

    private OptionColors() {
    }

    /** The option text in the colour, its label in the typeface and the label colour. */
    public static void apply(TextView option, int color, TextView label, Typeface typeface, int labelColor) {
        option.setTextColor(color);
        label.setTypeface(typeface);
        label.setTextColor(labelColor);
    }
}
