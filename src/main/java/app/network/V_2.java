package app.network;

/** MutableLiveData under its shrunk name. */
public class V_2<T> extends MutableObservableValue<T> {
    public V_2() {
    }

    public V_2(T value) {
        super(value);
    }
}
