/* Stand-in for the androidx data-binding runtime (databinding-runtime is not served): an observable
 * value holder; set() notifies field id 0 when the value is a different object. */
package androidx.databinding;

import java.io.Serializable;

public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
