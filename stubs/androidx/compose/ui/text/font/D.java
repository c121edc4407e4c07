// Stand-in for Compose ui's ResourceFont (shrunk name font.D): a font resource id with its weight,
// style, variation settings and loading strategy.
package androidx.compose.ui.text.font;

public final class D {
    public D(int resId, v weight, int style, u variationSettings, int loadingStrategy) {
    }
}
