/*
 * Collects a flow of strings and writes each one into the text field of a q0 element's controller
 * as a fallback fill, leaving non-blank existing content untouched.
 */
package com.stripe.android.paymentsheet.forms;

import com.stripe.android.uicore.elements.H;
import com.stripe.android.uicore.elements.p0;
import com.stripe.android.uicore.elements.q0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class i<T> implements FlowCollector {
    public final q0 a;

    public i(q0 element) {
        this.a = element;
    }

    // Forwards the emitted text to the field only while the controller holds no usable value.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        String text = (String) value;
        q0 element = this.a;
        String result = null;
        p0 controller = element != null ? element.c : null;
        if (controller != null) {
            String current = controller.e.getValue();
            // removePrefix returns the string unchanged when the prefix is absent. If current is
            // "ab" and the prefix is "ab", the result is "", which is blank, so the write happens.
            result = StringsKt.removePrefix(current, controller.j_3.b_4.invoke().c());
        }
        // A null element or controller also leaves result null, but the nested null checks then
        // skip the write.
        if (result == null || StringsKt.isBlank(result)) {
            if (element != null) {
                // element.c is read again here, so the field comes from whichever controller is
                // present at write time.
                p0 latest = element.c;
                H field;
                if (latest != null && (field = latest.i) != null) {
                    field.s(text);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
