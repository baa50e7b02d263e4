package app.network;

/** A LiveData that can be set and observed, one more name of the O_2 family. */
public class LiveDataSource<T> extends O_2<T> {
    public LiveDataSource() {
    }
}
