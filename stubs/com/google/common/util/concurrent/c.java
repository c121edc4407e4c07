// Stand-in for Guava's ListenableFuture (shrunk name c); only a type here; compile-only.
package com.google.common.util.concurrent;

public interface c<V> {
}
