/*
 * Supplies the two lazy values of LocalAuthViewModel as no-argument functions. Kind 0 creates a
 * BiometricManager over the application context. Any other kind builds the PromptInfo for the
 * biometric dialog from translated strings and the model's authenticator mask, and throws
 * IllegalArgumentException when the setup is invalid. The model wraps both in lazy values, so each
 * runs on its first read and any exception surfaces at that read.
 */
package app.auth;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.search2.ChildContext;
import biometric.BiometricManager;
import biometric.PromptInfo;
import binding.ArgumentBinder;
import kotlin.jvm.functions.Function0;
import i18n.StringKey;
import injection.ContextInjector;
import app.main.AppComponent;
import kotlin.jvm.internal.Lambda;

public final class AuthStateLambda extends Lambda implements Function0 {
    public final int kind;
    public final LocalAuthViewModel viewModel;

    public AuthStateLambda(LocalAuthViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // The context comes from the app component reached through the repository, so
                    // the manager is built without an activity.
                    Context context = ((AppComponent) this.viewModel.repository.root.component).context;
                    return new BiometricManager(new ContextInjector(context));
                }
            default:
                {
                    LocalAuthViewModel localAuthViewModel = this.viewModel;
                    String title = localAuthViewModel.repository.getSettingsManager().translateKey(StringKey.PIN_CODE_AUTHENTICATE_WITH_BIOMETRICS_TITLE);

                    ChildContext context = this.viewModel.repository;

                    String message = context.getSettingsManager().translateKey(StringKey.PIN_CODE_AUTHENTICATE_WITH_BIOMETRICS_MESSAGE);
                    String cancel = context.getSettingsManager().translateKey(StringKey.CANCEL);

                    boolean deviceCredentialAllowed;
                    int authenticators;
                    // The checks run in order (title, authenticator combination, then negative
                    // text), so only the first rule that fails is reported.
                    if (TextUtils.isEmpty(title)) {
                        throw new IllegalArgumentException("Title must be set and non-empty.");
                    } else if (!ArgumentBinder.isSupportedCombination(this.viewModel.authenticators)) {
                        StringBuilder messageBuilder = (new StringBuilder()).append("Authenticator combination is unsupported on API ").append(Build.VERSION.SDK_INT).append(": ");
                        authenticators = this.viewModel.authenticators;
                        String combination;
                        // The mask is turned into a readable name for the message: 32783 is 15 |
                        // 32768 and prints as BIOMETRIC_STRONG | DEVICE_CREDENTIAL, while a mask
                        // not listed prints as its number.
                        switch (authenticators) {
                            case 15:
                                combination = "BIOMETRIC_STRONG";
                                break;
                            case 255:
                                combination = "BIOMETRIC_WEAK";
                                break;
                            case 32768:
                                combination = "DEVICE_CREDENTIAL";
                                break;
                            case 32783:
                                combination = "BIOMETRIC_STRONG | DEVICE_CREDENTIAL";
                                break;
                            case 33023:
                                combination = "BIOMETRIC_WEAK | DEVICE_CREDENTIAL";
                                break;
                            default:
                                combination = String.valueOf(authenticators);
                                break;
                        }

                        throw new IllegalArgumentException(messageBuilder.append(combination).toString());
                    } else {
                        // A mask of 0 never allows device credential, and ArgumentBinder is not
                        // consulted for it.
                        if (this.viewModel.authenticators != 0) {
                            deviceCredentialAllowed = ArgumentBinder.isDeviceCredentialAllowed(this.viewModel.authenticators);
                        } else {
                            deviceCredentialAllowed = false;
                        }

                        // The cancel text and device credential exclude each other, and exactly
                        // one must be present. Cancel text without device credential returns the
                        // PromptInfo; cancel text with device credential throws; having neither
                        // also throws.
                        if (!TextUtils.isEmpty(cancel) || deviceCredentialAllowed) {
                            if (TextUtils.isEmpty(cancel) || !deviceCredentialAllowed) {
                                return new PromptInfo(this.viewModel.authenticators, title, message, cancel);
                            }

                            throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
                        } else {
                            throw new IllegalArgumentException("Negative text must be set and non-empty.");
                        }
                    }
                }
        }
    }
}
