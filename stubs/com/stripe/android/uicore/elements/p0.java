// Stand-in for a Stripe text-field controller (shrunk name uicore.elements.p0): its value e, its
// config holder j_3 and its field i; compile-only.
package com.stripe.android.uicore.elements;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class p0 {
    public final StateFlow<String> e = StateFlowKt.MutableStateFlow("");
    public final a j_3 = new a();
    public H i;

    public static final class a {
        public final Function0<u0> b_4 = u0::new;
    }
}
