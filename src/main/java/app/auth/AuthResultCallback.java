/*
 * Receives successful biometric results for the lock screen and turns each one into an unlock on
 * the fragment's view model.
 */
package app.auth;

import biometric.AuthenticationResult;

import com.renmetix.androidcore.authentication.local.LocalAuthenticationFragment;

import lock.LockStore;
import kotlin.jvm.internal.Intrinsics;
import support.DrawableUtils;

public final class AuthResultCallback extends DrawableUtils {
    public final LocalAuthenticationFragment fragment;

    public AuthResultCallback(LocalAuthenticationFragment localAuthenticationFragment) {
        this.fragment = localAuthenticationFragment;
    }

    @Override
    public final void onAuthSucceeded(AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        LocalAuthViewModel localAuthViewModel = this.fragment.viewModel;
        if (localAuthViewModel != null) {
            LockStore lockStore = localAuthViewModel.lockState;
            // The store is cleared only when it is not already clear, and startPinJob then
            // launches the success handling in either case.
            if (!lockStore.isCleared()) {
                lockStore.update(null);
            }
            localAuthViewModel.startPinJob();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
