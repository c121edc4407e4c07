// Stand-in for Gson's internal ObjectConstructor (shrunk name g): c() makes a new instance.
package com.google.gson.internal;

public interface g {
    Object c();
}
