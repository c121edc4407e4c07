// Stand-in for Firebase encoders' AtProtobuf: builds the protobuf-tag annotation; compile-only.
package com.google.firebase.encoders.proto;

import java.lang.annotation.Annotation;

public final class AtProtobuf {
    private int tag;

    public static AtProtobuf builder() {
        return new AtProtobuf();
    }

    public AtProtobuf tag(int tag) {
        this.tag = tag;
        return this;
    }

    public Annotation build() {
        return () -> Annotation.class;
    }
}
