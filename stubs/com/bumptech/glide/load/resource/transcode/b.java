// Stand-in for Glide's ResourceTranscoder (shrunk name transcode.b).
package com.bumptech.glide.load.resource.transcode;

import com.bumptech.glide.load.engine.u;
import com.bumptech.glide.load.h;

public interface b {
    u a(u resource, h options);
}
