// Stand-in for androidx.biometric's BiometricFragment: shows the platform biometric prompt, or the
// device credential screen, and reports the result to the activity's BiometricViewModel.
package biometric;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.concurrent.Executor;

import binding.ArgumentBinder;
import support.DrawableUtils;

/**
 * Shows the platform biometric prompt from API 29, or the device credential screen, and passes
 * each outcome to the view model's client callback when one is set.
 */
public class BiometricFragment extends Fragment {
    private static final int REQUEST_CONFIRM_CREDENTIAL = 1;

    public BiometricViewModel viewModel;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        viewModel = new ViewModelProvider(requireActivity()).get(BiometricViewModel.class);
    }

    /** Below API 29 the platform prompt offers no device credential button, so this fragment does. */
    public boolean isManagingDeviceCredentialButton() {
        PromptInfo info = viewModel.promptInfo;
        return Build.VERSION.SDK_INT <= 28 && info != null
                && ArgumentBinder.isDeviceCredentialAllowed(info.allowedAuthenticators);
    }

    public void showPromptForAuthentication() {
        PromptInfo info = viewModel.promptInfo;
        // The library shows the platform prompt from API 28 and a fingerprint dialog below it, but
        // this stub reports error 12 for every level below 29.
        if (Build.VERSION.SDK_INT < 29 || info == null) {
            reportError(12, "No biometric hardware");
            return;
        }
        showPlatformPrompt(info);
    }

    @RequiresApi(29)
    private void showPlatformPrompt(PromptInfo info) {
        Context context = requireContext();
        Executor executor = context.getMainExecutor();
        android.hardware.biometrics.BiometricPrompt.Builder builder =
                new android.hardware.biometrics.BiometricPrompt.Builder(context).setTitle(info.title);
        if (info.description != null) {
            builder.setDescription(info.description);
        }
        String negative = viewModel.negativeButtonTextOverride != null
                ? viewModel.negativeButtonTextOverride : info.negativeButtonText;
        if (Build.VERSION.SDK_INT >= 30) {
            builder.setAllowedAuthenticators(info.allowedAuthenticators);
        } else if (ArgumentBinder.isDeviceCredentialAllowed(info.allowedAuthenticators)) {
            builder.setDeviceCredentialAllowed(true);
        }
        if (negative != null && !ArgumentBinder.isDeviceCredentialAllowed(info.allowedAuthenticators)) {
            builder.setNegativeButton(negative, executor, (dialog, which) -> reportError(13, negative));
        }
        // Unlike the library, this stub passes no crypto object to the prompt and keeps no handle
        // on its cancellation signal, so the prompt cannot be cancelled from code.
        builder.build().authenticate(new CancellationSignal(), executor,
                new android.hardware.biometrics.BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(android.hardware.biometrics.BiometricPrompt.AuthenticationResult result) {
                        DrawableUtils callback = viewModel.clientCallback;
                        if (callback != null) {
                            callback.onAuthSucceeded(new AuthenticationResult(result.getCryptoObject(), 2));
                        }
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        reportError(errorCode, errString);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        DrawableUtils callback = viewModel.clientCallback;
                        if (callback != null) {
                            callback.onAuthFailed();
                        }
                    }
                });
    }

    public void launchConfirmCredentialActivity() {
        PromptInfo info = viewModel.promptInfo;
        KeyguardManager keyguard = requireContext().getSystemService(KeyguardManager.class);
        Intent intent = keyguard == null || info == null ? null
                : keyguard.createConfirmDeviceCredentialIntent(info.title, info.description);
        if (intent == null) {
            viewModel.awaitingResult = false;
            reportError(14, "No device credential set");
            return;
        }
        startActivityForResult(intent, REQUEST_CONFIRM_CREDENTIAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CONFIRM_CREDENTIAL) {
            return;
        }
        viewModel.awaitingResult = false;
        if (resultCode == Activity.RESULT_OK) {
            DrawableUtils callback = viewModel.clientCallback;
            if (callback != null) {
                callback.onAuthSucceeded(new AuthenticationResult(null, 1));
            }
        } else {
            reportError(10, "Canceled");
        }
    }

    private void reportError(int errorCode, CharSequence message) {
        DrawableUtils callback = viewModel.clientCallback;
        if (callback != null) {
            callback.onAuthError(errorCode, message);
        }
    }
}
