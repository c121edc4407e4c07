// Stand-in for the shrunk androidx.compose.ui.graphics.Y: an opto-electronic transfer function
// handed to android.graphics.ColorSpace.Rgb.
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

public interface Y extends DoubleUnaryOperator {
}
