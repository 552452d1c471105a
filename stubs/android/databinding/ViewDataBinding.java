// Stand-in for the Android data binding runtime: only the members this app calls.
package android.databinding;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final WeakHashMap<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    private final View root;
    private final LiveData<?>[] liveDatas;
    private final Observer<Object>[] observers;
    private LifecycleOwner lifecycleOwner;
    private ViewDataBinding containingBinding;
    private boolean pendingRebind;

    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };

    // A rebind asked for before the owner was started runs when it starts.
    private final GenericLifecycleObserver onStartListener = (owner, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };

    @SuppressWarnings("unchecked")
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
        liveDatas = new LiveData<?>[localFieldCount];
        observers = new Observer[localFieldCount];
        for (int i = 0; i < localFieldCount; i++) {
            final int localFieldId = i;
            observers[i] = value -> {
                if (onFieldChange(localFieldId, liveDatas[localFieldId], 0)) {
                    requestRebind();
                }
            };
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return root;
    }

    protected void setRootTag(View view) {
        BINDINGS.put(view, this);
    }

    static ViewDataBinding getBinding(View view) {
        return BINDINGS.get(view);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        included.containingBinding = this;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (this.lifecycleOwner == lifecycleOwner) {
            return;
        }
        if (this.lifecycleOwner != null) {
            this.lifecycleOwner.getLifecycle().removeObserver(onStartListener);
        }
        this.lifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(onStartListener);
        }
        // LiveData registered before an owner was set starts being observed now.
        for (int i = 0; i < liveDatas.length; i++) {
            if (liveDatas[i] != null) {
                observe(i);
            }
        }
    }

    /**
     * The library forwards this call to registered property-changed callbacks, so a call here
     * notifies no one.
     */
    protected void notifyPropertyChanged(int fieldId) {
        // Nothing observes a binding's own properties in this app.
    }

    @SuppressWarnings("unchecked")
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        if (liveDatas[localFieldId] == observable) {
            return false;
        }
        if (liveDatas[localFieldId] != null) {
            ((LiveData<Object>) liveDatas[localFieldId]).removeObserver(observers[localFieldId]);
        }
        liveDatas[localFieldId] = observable;
        if (observable != null) {
            observe(localFieldId);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void observe(int localFieldId) {
        LiveData<Object> liveData = (LiveData<Object>) liveDatas[localFieldId];
        liveData.removeObserver(observers[localFieldId]);
        // Without a lifecycle owner the LiveData is only remembered, not observed.
        if (lifecycleOwner != null) {
            liveData.observe(lifecycleOwner, observers[localFieldId]);
        }
    }

    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        if (lifecycleOwner != null && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        // The library schedules the rebind on the next Choreographer frame from API 16 on; here it
        // goes through the root view's message queue.
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // A detached root keeps the runnable until it is attached to a window.
        root.post(rebindRunnable);
    }

    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            // The library requests a new rebind instead when called while already executing
            // bindings; with no such guard here, a nested call runs executeBindings again at once.
            executeBindingsOn(this);
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tagString = (String) tag;
            if (isRoot && tagString.startsWith("layout/")) {
                index = 0;
            } else if (tagString.startsWith("binding_")) {
                index = Integer.parseInt(tagString.substring("binding_".length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] layouts = index >= 0 && includes != null ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object childTag = child.getTag();
            // The library searches a layout-tagged child like any other view when no include slot
            // matches it; here an unmatched one is skipped with its whole subtree.
            if (childTag instanceof String && ((String) childTag).startsWith("layout/")) {
                // An included layout: bound by its own binding into the first free slot of the
                // same layout name, and never searched for this binding's views.
                for (int j = 0; layouts != null && j < layouts.length; j++) {
                    int includeIndex = includes.indexes[index][j];
                    if (bindings[includeIndex] == null && childTag.equals("layout/" + layouts[j] + "_0")) {
                        bindings[includeIndex] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][j]);
                        break;
                    }
                }
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int size) {
            layouts = new String[size][];
            indexes = new int[size][];
            layoutIds = new int[size][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
