// Stand-in for Compose ui's DoubleFunction (shrunk name h): a transfer function of a colour space.
package androidx.compose.ui.graphics.colorspace;

public interface h {
    double b(double x);
}
