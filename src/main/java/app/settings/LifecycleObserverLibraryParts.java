package app.settings;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.observable.ObservableCallback;
import app.observable.ObserverReference;

import java.lang.ref.ReferenceQueue;

/*
 * The part of LifecycleObserver that no project file builds or calls (its one constructor call,
 * OfflineModeTable's, takes the two-argument form), moved here unchanged: data binding's weak
 * property listener (ViewDataBinding's private WeakPropertyListener and its ObservableReference),
 * under shrunk names. It reaches classes that the real library keeps private; this file does not
 * compile and stays out of the build (README).
 */
/**
 * kind and target are only stored here. The second constructor always uses kind 2 and wraps the
 * binding in an ObserverReference tied to the given queue.
 */
public final class LifecycleObserverLibraryParts implements ObservableCallback {
    public final int kind;
    public final Object target;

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

    public LifecycleObserverLibraryParts(ViewDataBinding viewDataBinding, int i, ReferenceQueue referenceQueue) {
        this.kind = 2;
        this.target = new ObserverReference(viewDataBinding, i, this, referenceQueue);
    }
}
