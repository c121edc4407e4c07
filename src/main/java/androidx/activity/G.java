/*
 * Re-exports two view tag ids from the activity library's R class as static int fields.
 */
package androidx.activity;

public final class G {
    public static int report_drawn = androidx.activity.R.id.report_drawn;
    public static int view_tree_on_back_pressed_dispatcher_owner = androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner;
}
