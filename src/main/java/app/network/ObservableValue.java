package app.network;

import androidx.lifecycle.MediatorLiveData;

/** LiveData under the code's name. */
public class ObservableValue<T> extends MediatorLiveData<T> {
    public ObservableValue() {
    }

    public ObservableValue(T value) {
        super(value);
    }

    /** getValue under the name the stores read their current value by. */
    public T current() {
        return getValue();
    }
}
