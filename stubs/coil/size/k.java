// Stand-in for Coil's ViewSizeResolver (shrunk name coil.size.k).
package coil.size;

import android.view.View;

public interface k {
    View getView();

    /** Whether padding is subtracted from the view's size. */
    boolean a();
}
