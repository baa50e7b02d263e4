package S1;

import androidx.databinding.ObservableField;

/** An observable value that bindings register with; j is the value, kept in step with set(). */
public class j<T> extends ObservableField<T> {
    public T j;

    /** The value under the name that Kotlin callers read and set it by (title.value). */
    public T getValue() {
        return get();
    }

    public void setValue(T value) {
        set(value);
    }

    /** set under the name that the first commit's callers use (cell.deleting.j(b)). */
    public void j(T value) {
        set(value);
    }

    @Override
    public void set(T value) {
        this.j = value;
        super.set(value);
    }
}
