// Stand-in for a Microsoft Clarity LiveData observer (shrunk name M); compile-only.
package com.microsoft.clarity.f;

import androidx.lifecycle.LiveData;

public final class M<T> {
    public static void a(LiveData<?> data, M<?> observer) {
    }
}
