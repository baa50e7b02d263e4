package app.network;

/** A LiveData that its owner sets (MutableLiveData) under its shrunk name. */
public class V_2<T> extends O_2<T> {
    public V_2() {
    }

    public V_2(T value) {
        super(value);
    }
}
