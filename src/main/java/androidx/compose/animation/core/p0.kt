/*
 * Captures h and i, and each call ignores scope and returns o0(0, h, i).
 */
package androidx.compose.animation.core

import kotlin.jvm.functions.Function1

class p0(
    @JvmField val h: l0<Any?>,
    @JvmField val i: l0<Any?>.a<Any?, Any?>,
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        return o0(0, h, i)
    }
}
