// Stand-in for Glide's GifDrawable (shrunk name gif.c): only the chain state (a_4) -> frame loader
// (a) -> decoder (a_4) -> getData() that reaches the GIF's bytes.
package com.bumptech.glide.load.resource.gif;

import java.nio.ByteBuffer;

public final class c {
    public State a_4;

    public static final class State {
        public FrameLoader a;
    }

    public static final class FrameLoader {
        public Decoder a_4;
    }

    public static final class Decoder {
        public ByteBuffer data;

        public ByteBuffer getData() {
            return data;
        }
    }
}
