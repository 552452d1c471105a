// Stand-in for the Android data binding runtime: only the members this app calls.
package android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.midavex.steamcalculator.DataBinderMapperImpl;

public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        // When attached, inflate returns the parent, so the binding's root is the child it added.
        int startChildren = attachToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Binds only the first child added, whereas the library binds several added children
        // together and treats a null parent as not attaching.
        return bind(bindingComponent, attachToParent ? parent.getChildAt(startChildren) : view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding == null) {
            binding = MAPPER.getDataBinder(bindingComponent, root, layoutId);
        }
        return (T) binding;
    }
}
