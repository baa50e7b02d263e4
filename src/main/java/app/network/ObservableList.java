package app.network;

/** A value that follows other values (addSource): MediatorLiveData under the code's name. */
public class ObservableList<T> extends ConstantState<T> {
    public ObservableList() {
    }

    public ObservableList(T value) {
        super(value);
    }
}
