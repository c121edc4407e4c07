/*
 * Each call ignores scope, adds i to h.h_3, and only then returns q0(0, h, i).
 */
package androidx.compose.animation.core

import kotlin.jvm.functions.Function1

class r0 (
    @JvmField val h: l0<Any?>,
    @JvmField val i: l0<Any?>.d<Any?, Any?>,
): kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        h.h_3.add(i)
        return q0(0, h, i)
    }
}
