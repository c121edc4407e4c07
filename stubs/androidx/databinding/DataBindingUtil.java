// Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime, not served here). In place
// of the generated mapper it finds the binding class by the layout's name, as the data-binding
// compiler names it (fragment_my_activity -> <app package>.databinding.FragmentMyActivityBinding),
// and calls its static bind(View).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DataBindingUtil {

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        StringBuilder name = new StringBuilder();
        for (String part : root.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        String className = inflater.getContext().getPackageName() + ".databinding." + name + "Binding";
        try {
            return (T) Class.forName(className).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No data binding for layout " + className, e);
        }
    }
}
