package app.network;

import androidx.lifecycle.Observer;

/** LiveData's Observer under its shrunk name: d(value) receives each change. */
public interface W_2 extends Observer<Object> {
    void d(Object value);

    @Override
    default void onChanged(Object value) {
        d(value);
    }
}
