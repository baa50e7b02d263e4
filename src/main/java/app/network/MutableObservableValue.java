package app.network;

/** MutableLiveData under one more of the code's names; the names below it extend it. */
public class MutableObservableValue<T> extends ObservableValue<T> {
    public MutableObservableValue() {
    }

    public MutableObservableValue(T value) {
        super(value);
    }
}
