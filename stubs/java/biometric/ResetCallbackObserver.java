// Stand-in for androidx.biometric's ResetCallbackObserver: drops the caller's callback when the
// caller is destroyed, so a late result does not reach a dead screen.
package biometric;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class ResetCallbackObserver implements DefaultLifecycleObserver {
    public final BiometricViewModel viewModel;

    public ResetCallbackObserver(BiometricViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        viewModel.clientCallback = null;
    }
}
