package app.network;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData under its shrunk name, with its shrunk members: d is getValue, m is setValue, g is
 * observe, n and o add and remove a source, and i and j are the hooks of onActive and
 * onInactive. It stands on the real MediatorLiveData, so that every name of the family
 * (ObservableValue, V_2, ConstantState, U_2, ObservableList, each below the one before) is one
 * LiveData that can be set and can follow sources.
 */
public class O_2<T> extends MediatorLiveData<T> {
    public O_2() {
    }

    public O_2(T value) {
        super(value);
    }

    public T d() {
        return getValue();
    }

    /** getValue under the name the stores read their current value by. */
    public T current() {
        return getValue();
    }

    public void m(T value) {
        setValue(value);
    }

    public void g(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public <S> void n(LiveData<S> source, Observer<? super S> onChanged) {
        addSource(source, onChanged);
    }

    public <S> void o(LiveData<S> source) {
        removeSource(source);
    }

    @Override
    protected void onActive() {
        super.onActive();
        i();
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        j();
    }

    public void i() {
    }

    public void j() {
    }
}
