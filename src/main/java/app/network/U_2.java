package app.network;

/** MediatorLiveData under its shrunk name (n is addSource, o is removeSource). */
public class U_2<T> extends ConstantState<T> {
    public U_2() {
    }

    public U_2(T value) {
        super(value);
    }
}
