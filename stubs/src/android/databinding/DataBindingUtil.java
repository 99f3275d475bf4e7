// Stand-in for the data binding runtime's DataBindingUtil (not served by the registry): inflates or sets a binding layout and asks the app's mapper for its binding class.
package android.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    /** The app's own com.zb.yuepin.DataBinderMapperImpl, found by the package that the context runs as. */
    private static DataBinderMapper sAppMapper;

    private DataBindingUtil() {
    }

    /** The app adds no binding adapters, so its bindings take no component. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(null, content.getChildAt(0), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, null);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Attached, inflate answers the parent; the layout's root is then the child it added last.
        if (parent != null && attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(bindingComponent, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) appMapper(root.getContext()).getDataBinder(bindingComponent, root, layoutId);
    }

    private static synchronized DataBinderMapper appMapper(Context context) {
        if (sAppMapper == null) {
            String name = context.getPackageName() + ".DataBinderMapperImpl";
            try {
                sAppMapper = (DataBinderMapper) Class.forName(name).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The app has no " + name, e);
            }
        }
        return sAppMapper;
    }
}
