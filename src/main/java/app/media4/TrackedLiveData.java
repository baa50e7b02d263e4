package app.media4;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import app.network.LiveDataSource;
import androidx.lifecycle.Observer;
import app.settings.ObserverDispatcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * valueSet turns true on the first setValue and never resets. Every observer is wrapped in an
 * ObserverDispatcher before it is registered.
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
