package app.network;

/** A LiveData that follows other LiveData (MediatorLiveData) under its shrunk name. */
public class U_2<T> extends V_2<T> {
    public U_2() {
    }

    public U_2(T value) {
        super(value);
    }
}
