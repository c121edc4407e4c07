// Stand-in for the shrunk lifecycle-viewmodel-compose delegate helper b(owner, thisRef, property);
// it answers the owner; compile-only.
package androidx.lifecycle.viewmodel.compose

import kotlin.reflect.KProperty

fun b(owner: Any, thisRef: Any?, property: KProperty<*>): Any? = owner
