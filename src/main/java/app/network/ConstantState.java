package app.network;

/** A value holder that can be set: MutableLiveData under the code's name. */
public class ConstantState<T> extends V_2<T> {
    public ConstantState() {
    }

    public ConstantState(T value) {
        super(value);
    }
}
