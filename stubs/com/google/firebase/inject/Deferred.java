// Stand-in for Firebase's Deferred component type (its handler interface); compile-only.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
