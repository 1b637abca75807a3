/* Stand-in for the androidx data-binding runtime (databinding-runtime is not served): a small working
 * ViewDataBinding for the generated *BindingImpl classes of this project. It finds the bound views by
 * the root tag "layout/<name>_<n>", the "binding_<n>" tags and the ids of sViewsWithIds; runs
 * executeBindings on the main thread after requestRebind; and watches the observable fields and
 * LiveData that executeBindings registers, calling onFieldChange and rebinding when they change. */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    /** Root view -> its binding; weak both ways, the binding's owner keeps it alive. */
    private static final Map<View, WeakReference<ViewDataBinding>> sBindings = new WeakHashMap<>();

    private final View mRoot;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = this::executePendingBindings;
    /** Per local field: the Observable or LiveData observed, and the callback or observer on it. */
    private final Object[] mSources;
    private final Object[] mListeners;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mSources = new Object[localFieldCount];
        mListeners = new Object[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    /**
     * Called when a registered field changes; true asks for a rebind. Bindings that register no field
     * (two of this project's leave it out) keep this default.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected abstract void executeBindings();

    /** Schedules one binding pass on the main thread; further requests before it runs join it. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        synchronized (this) {
            mPendingRebind = false;
        }
        mHandler.removeCallbacks(mRebindRunnable);
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        // LiveData registered so far now observes with the new owner.
        for (int i = 0; i < mSources.length; i++) {
            if (mSources[i] instanceof LiveData) {
                Object source = mSources[i];
                unregister(i);
                mSources[i] = source;
                listen(i);
            }
        }
    }

    /** Drops every registration, so the observed fields no longer reach this binding. */
    public void unbind() {
        for (int i = 0; i < mSources.length; i++) {
            unregister(i);
        }
    }

    protected void setRootTag(View view) {
        sBindings.put(view, new WeakReference<>(this));
    }

    static ViewDataBinding getBinding(View root) {
        WeakReference<ViewDataBinding> ref = sBindings.get(root);
        return ref == null ? null : ref.get();
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return register(localFieldId, observable);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return register(localFieldId, observable);
    }

    private boolean register(int localFieldId, Object source) {
        if (source == null) {
            unregister(localFieldId);
            return false;
        }
        if (mSources[localFieldId] == source) {
            return false;
        }
        unregister(localFieldId);
        mSources[localFieldId] = source;
        listen(localFieldId);
        return true;
    }

    private void listen(int localFieldId) {
        Object source = mSources[localFieldId];
        WeakReference<ViewDataBinding> ref = new WeakReference<>(this);
        if (source instanceof Observable) {
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    ViewDataBinding binding = ref.get();
                    if (binding != null) {
                        binding.handleFieldChange(localFieldId, sender, propertyId);
                    }
                }
            };
            ((Observable) source).addOnPropertyChangedCallback(callback);
            mListeners[localFieldId] = callback;
        } else if (mLifecycleOwner != null) {
            // Without an owner LiveData is read but not observed, until setLifecycleOwner.
            Observer<Object> observer = value -> {
                ViewDataBinding binding = ref.get();
                if (binding != null) {
                    binding.handleFieldChange(localFieldId, source, 0);
                }
            };
            ((LiveData<?>) source).observe(mLifecycleOwner, observer);
            mListeners[localFieldId] = observer;
        }
    }

    @SuppressWarnings("unchecked")
    private void unregister(int localFieldId) {
        Object source = mSources[localFieldId];
        Object listener = mListeners[localFieldId];
        if (listener instanceof Observable.OnPropertyChangedCallback) {
            ((Observable) source).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) listener);
        } else if (listener != null) {
            ((LiveData<Object>) source).removeObserver((Observer<Object>) listener);
        }
        mSources[localFieldId] = null;
        mListeners[localFieldId] = null;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Returns the views of a layout by slot: the root (its tag "layout/..._n" gives slot n), each view
     * tagged "binding_n" (slot n), and each view whose id viewsWithIds maps to a slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && text != null && text.startsWith("layout")) {
            index = parseIndex(text.substring(text.lastIndexOf('_') + 1));
        } else if (text != null && text.startsWith("binding_")) {
            index = parseIndex(text.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Layouts included with bindings of their own; none of this project's layouts has one. */
    public static class IncludedLayouts {
    }
}
