/*
 * Creates the lock screen view model from a repository, a lock store and the main view model's
 * logout action.
 */
package app.auth;

import app.search2.RootContext;
import app.service.ServiceConfig;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import lock.LockStore;
import app.main.MainViewModel;

public final class LocalAuthViewModelFactory implements ViewModelProvider.Factory {
    public final RootContext repository;

    public final LockStore lockState;

    public final MainViewModel parent;

    public LocalAuthViewModelFactory(RootContext repository, LockStore lockState, MainViewModel mainViewModel) {
        this.repository = repository;
        this.lockState = lockState;
        this.parent = mainViewModel;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // The requested class and extras are ignored: every call returns a new LocalAuthViewModel,
        // with the logout action read from the parent at creation time.
        ServiceConfig logoutAction = this.parent.logoutAction;
        return new LocalAuthViewModel(this.repository, this.lockState, logoutAction);
    }
}
