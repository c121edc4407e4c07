// Stand-in for Firebase components' ComponentRegistrar: the components a library registers; compile-only.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
