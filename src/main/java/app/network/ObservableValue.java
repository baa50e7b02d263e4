package app.network;

/** LiveData under the code's name. */
public class ObservableValue<T> extends O_2<T> {
    public ObservableValue() {
    }

    public ObservableValue(T value) {
        super(value);
    }
}
