package app.databinding;

/**
 * The component that these bindings are created with: the real DataBindingComponent.
 */
public interface BindingComponent extends androidx.databinding.DataBindingComponent {
}
