package S1;

import androidx.databinding.ObservableField;

/** An observable value that bindings register with; j is the value, kept in step with set(). */
public class j<T> extends ObservableField<T> {
    public T j;

    @Override
    public void set(T value) {
        this.j = value;
        super.set(value);
    }
}
