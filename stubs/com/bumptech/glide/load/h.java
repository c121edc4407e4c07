// Stand-in for Glide's Options (shrunk name load.h), used only as a type.
package com.bumptech.glide.load;

public final class h {
}
