/*
 * Keeps the first cache it builds, rooted at "image_cache" under f.d(context), in m.b and returns
 * that same instance on every later call.
 */
package androidx.activity

import android.content.Context
import coil.util.f
import coil.util.m
import okio.Path.Companion.toOkioPath

/**
 * Lazily creates the shared disk cache in the "image_cache" folder.
 */
class e(
    @JvmField val h: g.a
) : Function0<coil.disk.e> {
    override operator fun invoke(): coil.disk.e {
        val context: Context = h.a
        // Locking m.a stops two threads from both seeing null and building two caches.
        return synchronized(m.a) {
            var cache = m.b
            if (cache == null) {
                val builder = coil.disk.a.a_2()
                val directory = f.d(context).resolve("image_cache")
                builder.a = directory.toOkioPath()
                cache = builder.a()
                m.b = cache
            }
            cache
        }
    }
}
