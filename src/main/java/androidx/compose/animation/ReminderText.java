package androidx.compose.animation;

import android.widget.TextView;

/** Titles the reminder confirmation and starts its message. */
public final class ReminderText {

    private ReminderText() {
    }

    /** Shows the text in the view and returns an empty builder for the message that follows. */
    public static StringBuilder showTitle(TextView view, String text) {
        view.setText(text);
        return new StringBuilder();
    }
}
