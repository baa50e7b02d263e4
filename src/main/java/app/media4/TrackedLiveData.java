package app.media4;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import app.network.LiveDataSource;
import androidx.lifecycle.Observer;
import app.settings.ObserverDispatcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * valueSet turns true on each setValue, and the ObserverDispatcher that every observer is wrapped
 * in before it is registered clears it as it hands the value on, so each value reaches one observer.
 */
public final class TrackedLiveData extends LiveDataSource {
    public final AtomicBoolean valueSet = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner lifecycleOwner, Observer observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.observe(lifecycleOwner, new ObserverDispatcher(this, 4, observer));
    }

    @Override
    public void setValue(Object value) {
        valueSet.set(true);
        super.setValue(value);
    }
}
