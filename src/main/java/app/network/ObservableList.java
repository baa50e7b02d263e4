package app.network;

/** A value that follows other values (addSource): MediatorLiveData under the code's name; the lifecycle helpers return it, so their results serve every name of the family. */
public class ObservableList<T> extends ConstantState<T> {
    public ObservableList() {
    }

    public ObservableList(T value) {
        super(value);
    }
}
