package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.messenger.sync.ThemeViewModel;

/**
 * The binding of fragment_login: its body text and the login screen's view model (one observed
 * field, the dark mode flag). The concrete class, LoginButtonsBinding, binds the rest.
 */
public abstract class LoginBinding extends S1.GeneratedBindingBase {
    public final TextView bodyView;
    public ThemeViewModel viewModel;

    public LoginBinding(androidx.databinding.DataBindingComponent component, View root, TextView body) {
        super(1, root, component);
        this.bodyView = body;
    }

    public abstract void setViewModel(ThemeViewModel viewModel);
}
