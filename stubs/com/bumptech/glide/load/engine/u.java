// Stand-in for Glide's Resource (shrunk name engine.u): get() gives the held object.
package com.bumptech.glide.load.engine;

public interface u {
    Object get();
}
