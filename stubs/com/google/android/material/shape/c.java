// Stand-in for Material's ClampedCornerSize (shrunk name c, not in Material 1.6.0): the given size,
// at most half the shorter side.
package com.google.android.material.shape;

import android.graphics.RectF;

public final class c implements CornerSize {
    private final float size;

    public c(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return Math.min(size, Math.min(bounds.width(), bounds.height()) / 2f);
    }
}
