// Stand-in for Jackson's shrunk annotation map interface (util.a); compile-only.
package com.fasterxml.jackson.databind.util;

import java.lang.annotation.Annotation;

public interface a {
    Annotation get(Class<?> type);

    int size();

    boolean a(Class<?>[] types);
}
