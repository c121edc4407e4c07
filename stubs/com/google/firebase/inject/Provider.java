// Stand-in for Firebase's component Provider; compile-only.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
