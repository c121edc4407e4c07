// Stand-in for the shrunk com.fasterxml.jackson.databind.util.b: an array with its class and
// length.
package com.fasterxml.jackson.databind.util;

public final class b {
    public b(Class<?> type, int length, Object array) {
    }
}
