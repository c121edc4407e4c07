// Stand-in for Glide's BytesResource (shrunk name bytes.b): a Resource holding a byte array.
package com.bumptech.glide.load.resource.bytes;

import com.bumptech.glide.load.engine.u;

public final class b implements u {
    private final byte[] bytes;

    public b(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }
}
