package S1;

/** The binding component that the bindings are created with: the real DataBindingComponent. */
public interface f_2 extends androidx.databinding.DataBindingComponent {
}
