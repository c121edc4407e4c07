// Stand-in for androidx.activity.R: activity 1.3.1, the release this build can use, has no R
// class; these two view-tag ids come from later releases and are declared in values/androidx.xml.
package androidx.activity;

public final class R {
    public static final class id {
        public static int report_drawn = com.valmerix.R.id.report_drawn;
        public static int view_tree_on_back_pressed_dispatcher_owner =
                com.valmerix.R.id.view_tree_on_back_pressed_dispatcher_owner;
    }
}
