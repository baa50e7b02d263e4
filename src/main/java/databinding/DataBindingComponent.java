package databinding;

/**
 * The component that bindings are created with, under the name that these bindings use: the
 * same component as app.databinding.BindingComponent (the real DataBindingComponent).
 */
public interface DataBindingComponent extends app.databinding.BindingComponent {
}
