// Stand-in for Play Core asset packs' internal provider interface (shrunk name internal.i);
// compile-only.
package com.google.android.play.core.assetpacks.internal;

public interface i {
    Object a();
}
