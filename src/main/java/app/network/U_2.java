package app.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/** MediatorLiveData under its shrunk name: n is addSource, o is removeSource. */
public class U_2 extends V_2 {
    public U_2() {
    }

    public U_2(Object value) {
        super(value);
    }

    public void n(LiveData source, Observer onChanged) {
        addSource(source, onChanged);
    }

    public void o(LiveData source) {
        removeSource(source);
    }
}
