package app.network;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData under its shrunk name, made on the real MediatorLiveData so that the data binding
 * and lifecycle libraries take it: d gives the value, m sets it, g observes it, n and o add and
 * remove a source.
 */
public class O_2<T> extends MediatorLiveData<T> {
    public O_2() {
    }

    public O_2(T value) {
        super(value);
    }

    public final T d() {
        return getValue();
    }

    public final void m(T value) {
        setValue(value);
    }

    public final void g(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public final <S> void n(LiveData<S> source, Observer<? super S> onChanged) {
        addSource(source, onChanged);
    }

    public final <S> void o(LiveData<S> source) {
        removeSource(source);
    }
}
