// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not served here): the base
// of the app's data-binding classes, with the root view and the variable setter the generated
// classes have.
package androidx.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {

    private final View root;

    protected ViewDataBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** Sets the layout variable with the given id; false when the layout declares no such variable. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);
}
