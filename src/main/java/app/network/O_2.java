package app.network;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * LiveData under its shrunk name, with its shrunk members: d is getValue, m is setValue, g is
 * observe, and i and j are the hooks of onActive and onInactive.
 */
public class O_2 extends ObservableList<Object> {
    public O_2() {
    }

    public O_2(Object value) {
        super(value);
    }

    public Object d() {
        return getValue();
    }

    public void m(Object value) {
        setValue(value);
    }

    public void g(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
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
