package app.settings;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.observable.ObservableCallback;
import app.observable.ObserverReference;

import java.lang.ref.ReferenceQueue;

/**
 * kind and target are only stored here. The second constructor always uses kind 2 and wraps the
 * binding in an ObserverReference tied to the given queue.
 */
public final class LifecycleObserver implements ObservableCallback {
    public final int kind;
    public final Object target;

    public LifecycleObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onEvent(Object obj) {
        ((Observable) obj).removeOnPropertyChangedCallback(this);
    }

    @Override
    public void onStop(Object obj) {
        ((Observable) obj).addOnPropertyChangedCallback(this);
    }

    public LifecycleObserver(ViewDataBinding viewDataBinding, int i, ReferenceQueue referenceQueue) {
        this.kind = 2;
        this.target = new ObserverReference(viewDataBinding, i, this, referenceQueue);
    }
}
