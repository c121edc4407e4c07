// Stand-in for Firebase components' ComponentRegistrarProcessor; compile-only.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrarProcessor {
    List processRegistrar(ComponentRegistrar registrar);
}
