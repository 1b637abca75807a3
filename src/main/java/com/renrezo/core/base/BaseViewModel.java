package com.renrezo.core.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.renrezo.core.http.net.ApiDisposableObserverNoRule;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * View model base: runs requests off the main thread and delivers them on it, drops them when the
 * model is cleared, and sends one-off UI events (dialog, toast, navigation, finish, session expiry)
 * to the screen that observes getUIChangeLiveData().
 */
public class BaseViewModel extends AndroidViewModel {
    private final UIChangeLiveData mUIChangeLiveData = new UIChangeLiveData();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public UIChangeLiveData getUIChangeLiveData() {
        return mUIChangeLiveData;
    }

    /**
     * Subscribes on the io scheduler and observes on the main thread. An API observer is told this
     * model, so that an expired session reaches the screen.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void addSubscribe(Observable observable, DisposableObserver observer) {
        if (observer instanceof ApiDisposableObserverNoRule) {
            ((ApiDisposableObserverNoRule) observer).setViewModel(this);
        }
        mCompositeDisposable.add((DisposableObserver) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void showDialog(int resId) {
        mUIChangeLiveData.showDialogEvent.call(resId);
    }

    public void dismissDialog() {
        mUIChangeLiveData.hideDialogEvent.call(null);
    }

    public void showToast(int resId) {
        mUIChangeLiveData.showToastEvent.call(resId);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        mUIChangeLiveData.startActivityEvent.call(new ParameterField(clz, bundle));
    }

    public void finish() {
        mUIChangeLiveData.finishEvent.call(null);
    }

    /** The server no longer accepts the session; the screen logs the user out. */
    public void tokenExpired() {
        mUIChangeLiveData.tokenExpiredEvent.call(null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }

    public static final class UIChangeLiveData {
        private final SingleLiveEvent<Integer> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> hideDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Integer> showToastEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<ParameterField> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> tokenExpiredEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Integer> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getHideDialogEvent() {
            return hideDialogEvent;
        }

        public SingleLiveEvent<Integer> getShowToastEvent() {
            return showToastEvent;
        }

        public SingleLiveEvent<ParameterField> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Void> getOnBackPressedEvent() {
            return onBackPressedEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }

        public SingleLiveEvent<Void> getTokenExpiredEvent() {
            return tokenExpiredEvent;
        }
    }

    /**
     * Target of a start-activity event, read with get(CLASS) and get(BUNDLE).
     */
    public static final class ParameterField {
        public static final String CLASS = "CLASS";
        public static final String BUNDLE = "BUNDLE";

        private final Class<?> mClass;
        private final Bundle mBundle;

        ParameterField(Class<?> clz, Bundle bundle) {
            mClass = clz;
            mBundle = bundle;
        }

        @SuppressWarnings("unchecked")
        public <T> T get(String key) {
            return (T) (CLASS.equals(key) ? mClass : BUNDLE.equals(key) ? mBundle : null);
        }
    }

    /**
     * LiveData for one-off events: each value is delivered once, to one observer; a value sent while
     * nobody observes waits for the next observer.
     */
    public static class SingleLiveEvent<T> extends MutableLiveData<T> {
        private final AtomicBoolean mPending = new AtomicBoolean(false);

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, value -> {
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            });
        }

        @Override
        public void setValue(T value) {
            mPending.set(true);
            super.setValue(value);
        }

        /** Sends the event from any thread. */
        void call(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                postValue(value);
            }
        }
    }
}
