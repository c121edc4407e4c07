// Stand-in for the shrunk androidx.compose.ui.graphics.X: an electro-optical transfer function
// handed to android.graphics.ColorSpace.Rgb.
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

public interface X extends DoubleUnaryOperator {
}
