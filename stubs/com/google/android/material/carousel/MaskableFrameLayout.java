// Stand-in for Material's MaskableFrameLayout (not in Material 1.6.0); only a static field is read.
package com.google.android.material.carousel;

public class MaskableFrameLayout {
    public static int f;
}
