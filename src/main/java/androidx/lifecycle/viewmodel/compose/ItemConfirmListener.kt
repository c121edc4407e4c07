/*
 * Serves as a property delegate, a dialog confirm listener and a list-item click listener over one
 * target. Each callback casts target to the type it expects, so it works only for a matching
 * target and throws ClassCastException otherwise. A confirm closes the profile editor, and an item
 * click saves the chosen course and opens the practice screen.
 */
package androidx.lifecycle.viewmodel.compose

import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.valmerix.activity.AskValmerixAi
import com.valmerix.activity.PracticeReviseActivity
import com.valmerix.callback.OnItemClickListener
import com.valmerix.commondialog.CommonDialog
import com.valmerix.ui.activities.EditProfileActivityKot
import kotlin.reflect.KProperty

class ItemConfirmListener(
    @JvmField val target: Any
) : kotlin.properties.ReadOnlyProperty<Any?, Any?>,
    OnItemClickListener,
    CommonDialog.CommonDialogListener
{
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // Passes target, the receiver and the property to b and returns its result.
        return b(target, thisRef, property)
    }

    override fun onConfirm() {
        val activity = target as EditProfileActivityKot
        activity.finish()
    }

    override fun onItemClick(position: Int, view: View?) {
        val activity = target as AskValmerixAi
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Ignores clicks that come within one second of the previous one
        if (elapsedRealtime - activity.lastClickTime > 1000L) {
            // Each of the three values is saved with its own edit and apply; a null list or entry
            // at position throws from !!.
            activity.sharedPreferences!!.edit().putString("practiceReviseCourseId", activity.courseList!![position]!!.getCourseId()).apply()
            activity.sharedPreferences!!.edit().putString("practiceReviseCourseName", activity.courseList!![position]!!.getCourseName()).apply()
            activity.sharedPreferences!!.edit().putString("practiceReviseCourseImage", activity.courseList!![position]!!.getCourseImage()).apply()
            val intent = Intent(activity, PracticeReviseActivity::class.java)
            intent.putExtra("courseId", activity.courseList!![position]!!.getCourseId())
            intent.putExtra("courseName", activity.courseList!![position]!!.getCourseName())
            activity.startActivity(intent)
        }
        // This runs even for ignored clicks. After a click accepted at 5000 ms, a click at 5600 is
        // dropped, and so is one at 6400, because it is under a second after 5600.
        activity.lastClickTime = elapsedRealtime
    }
}
