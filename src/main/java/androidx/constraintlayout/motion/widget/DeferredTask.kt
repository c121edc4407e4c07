/*
 * Implements a Runnable that chooses one of five actions by kind and casts target and payload to
 * the types that action expects, so a mismatched pair throws ClassCastException when run. Kind 3
 * computes a value on the calling thread and then hands it to an activity's UI thread, and kind 1
 * posts its work to the UI thread directly.
 */
package androidx.constraintlayout.motion.widget

import android.view.View
import androidx.lifecycle.LiveData
import com.valmerix.activity.ActivityRunnable
import com.valmerix.databinding.DialogBinding
import com.valmerix.fragment.ProfileFragment.ProfileCallback
import com.facebook.FacebookButtonBase
import com.facebook.appevents.iap.i
import com.facebook.internal.instrument.crashshield.a as CrashShieldHandler
import com.facebook.internal.s
import com.facebook.login.widget.LoginButton
import com.microsoft.clarity.f.M

/** Runs one of several deferred actions; [kind] selects which one. */
class DeferredTask(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    /**
     * Needed because casting to Array<View> and LiveData<*> cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val transition = target as w
                val setsTag = transition.p
                val views = payload as Array<View>
                // -1 means no tag id is configured
                if (setsTag != -1) {
                    for (view in views) {
                        // Each view gets the same tag key p, but System.nanoTime() is read again
                        // for every view.
                        view.setTag(transition.p, System.nanoTime())
                    }
                }
                if (transition.q != -1) {
                    for (index in views.indices) {
                        // Clearing runs after stamping, so if p equals q every view ends up with a
                        // null tag.
                        views[index].setTag(transition.q, null)
                    }
                }
            }
            1 -> {
                val client = target as ProfileCallback
                val fragment = client.fragment
                fragment.hostActivity.runOnUiThread(ActivityRunnable(1, client, payload as DialogBinding))
            }
            2 -> {
                val wrapper = target as i
                val runnable = payload as Runnable
                // The action runs only when CrashShieldHandler.b returns false for class i, and
                // any Throwable from d goes to CrashShieldHandler.a instead of propagating.
                if (!CrashShieldHandler.b(i::class.java)) {
                    try {
                        // d receives a new ArrayList holding r_2's elements, not r_2 itself.
                        wrapper.d(ArrayList(wrapper.r_2), runnable)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(e, i::class.java)
                    }
                }
            }
            3 -> {
                val appId = target as String
                val base: FacebookButtonBase = payload as LoginButton
                // s.f runs on whichever thread runs this task.
                val settings = s.f(appId, false)
                base.getActivity().runOnUiThread(androidx.fragment.app.b(4, base, settings))
            }
            else -> {
                // Every kind outside 0 to 3, for example 7 or -1, lands here.
                M.a(target as LiveData<*>, payload as M<*>)
            }
        }
    }
}
