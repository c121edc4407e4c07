package androidx.profileinstaller

import com.valmerix.home.HomeActivity

/** The step run 1 s after an ad on the home screen is tapped. */
class AdTapTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Learn-tab top ad: once tapped it leaves the screen.
            1 -> (target as HomeActivity).hideTopAd()
        }
    }
}
