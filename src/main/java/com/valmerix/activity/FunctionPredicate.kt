/*
 * Adapts a Kotlin lambda to java.util.function.Predicate, whose test invokes the lambda and casts
 * its result to Boolean.
 */
package com.valmerix.activity

import java.util.function.Predicate

class FunctionPredicate<T>(lambda: kotlin.jvm.internal.Lambda<*>, val actionId: Int) : Predicate<T> {
    @Suppress("UNCHECKED_CAST")
    val function: (Any?) -> Any? = lambda as (Any?) -> Any?

    override fun test(t: T): Boolean =
        when (actionId) {
            0 -> function.invoke(t) as Boolean
            else -> function.invoke(t) as Boolean
        }

}
