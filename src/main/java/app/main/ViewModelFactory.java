package app.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final AppComponent appComponent;

    public ViewModelFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Returns the shared main view model for any requested class.
     */
    @Override
    public final ViewModel create(Class cls) {
        // No instance is ever created here. Whatever class is requested, the caller gets this same
        // view model.
        return this.appComponent.mainViewModel;
    }
}
