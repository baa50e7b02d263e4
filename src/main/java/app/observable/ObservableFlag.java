package app.observable;

/**
 * An observable value that bindings register with and that readers take from value; value is kept
 * in step with set().
 */
public class ObservableFlag<T> extends androidx.databinding.ObservableField<T> {
    public T value;

    @Override
    public void set(T value) {
        this.value = value;
        super.set(value);
    }
}
