// Stand-in for Firebase encoders' FieldDescriptor: a field name with its annotations; compile-only.
package com.google.firebase.encoders;

import java.lang.annotation.Annotation;

public final class FieldDescriptor {

    public static final class Builder {
        public Builder withProperty(Annotation property) {
            return this;
        }

        public FieldDescriptor build() {
            return new FieldDescriptor();
        }
    }
}
