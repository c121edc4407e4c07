package androidx.core.app;

import android.app.Notification;
import android.content.Context;

/** Posts the study-progress notification. */
public final class StudyProgressNotifier {

    /** The one id the study-progress notification uses, so a new one replaces the last. */
    public static final int ID = 1001;

    private final NotificationManagerCompat manager;

    public StudyProgressNotifier(Context context) {
        manager = NotificationManagerCompat.from(context);
    }

    public void post(Notification notification) {
        manager.notify(ID, notification);
    }
}
