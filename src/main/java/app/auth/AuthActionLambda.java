/*
 * Runs the local authentication screen's actions as one no-argument function, and the kind given
 * at construction picks which action runs on invoke. Kind 0 asks the user to confirm logout in a
 * translated dialog. Kind 1 checks whether biometrics can be used, then shows either the biometric
 * prompt or a dialog that offers to open app settings. Kind 2 types the digit zero, and any other
 * kind deletes the last PIN character. Every branch reads the fragment's late-set view model when
 * it runs and throws if it is still unassigned, and each returns Unit.
 */
package app.auth;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import app.alerts.AlertParams;
import androidx.fragment.app.FragmentManager;
import app.search2.DialogClickHandler;
import app.search2.RootContext;
import biometric.BiometricFragment;
import biometric.BiometricManager;
import biometric.BiometricViewModel;
import biometric.PromptInfo;
import biometric.ResetCallbackObserver;
import biometric.ShowPromptForAuthenticationRunnable;

import com.renmetix.androidcore.authentication.local.LocalAuthenticationFragment;
import com.renmetix.tzorg.R;

import app.version2.DialogHelper;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import i18n.StringKey;
import i18n.Translator;
import injection.ContextInjector;
import kotlin.Unit;
import androidx.lifecycle.ViewModelStore;
import app.network.ObservableValue;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import shared.SharedHelpers;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import transactions.FragmentTransactionRecord;

public final class AuthActionLambda extends Lambda implements Function0 {
    public final int kind;
    public final LocalAuthenticationFragment fragment;

    public AuthActionLambda(LocalAuthenticationFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // The view model is read from the fragment on each call rather than captured,
                    // so the lambda itself can exist before the model is assigned.
                    LocalAuthViewModel localAuthViewModel = this.fragment.viewModel;
                    if (localAuthViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    RootContext repository = localAuthViewModel.repository;
                    DialogHelper dialogHelper = repository.getScheduler();
                    Translator translator = repository.getSettingsManager();
                    // All four button and body texts come from the repository's translator by key.
                    String title = translator.translateKey(StringKey.LOGOUT_PROMPT_TITLE);
                    String message = translator.translateKey(StringKey.LOGOUT_PROMPT_MESSAGE);
                    String positive = translator.translateKey(StringKey.LOGOUT_PROMPT_CONFIRM);
                    String cancel = translator.translateKey(StringKey.CANCEL);
                    // inlined default-argument mask; the cancel text is always kept
                    String negative = (0x10 & 8) != 0 ? null : cancel;
                    // Clicks go to a DialogClickHandler bound to the view model with kind 9, while
                    // the enrolment dialog in kind 1 binds its handler to the fragment with kind
                    // 8.
                    DialogHelper.showDialog(dialogHelper, new AlertParams(title, message, positive, negative, true), new DialogClickHandler(localAuthViewModel, 9));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LocalAuthenticationFragment localAuthenticationFragment2 = this.fragment;
                    LocalAuthViewModel localAuthViewModel2 = localAuthenticationFragment2.viewModel;
                    if (localAuthViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The BiometricManager is the view model's lazy value, created from the
                    // application context on its first read.
                    BiometricManager biometricManager = (BiometricManager) localAuthViewModel2.biometricPrompt.getValue();
                    LocalAuthViewModel localAuthViewModel3 = localAuthenticationFragment2.viewModel;
                    if (localAuthViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Result 0 means the view model's mask (255) can be used and leads to the
                    // prompt; 11 leads to the dialog offering app settings; any other result falls
                    // through and the call shows nothing.
                    int a = biometricManager.canAuthenticate(localAuthViewModel3.authenticators);
                    if (a != 0) {
                        if (a == 11) {
                            LocalAuthViewModel localAuthViewModel4 = localAuthenticationFragment2.viewModel;
                            if (localAuthViewModel4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            DialogHelper dialogHelper = localAuthViewModel4.repository.getScheduler();
                            LocalAuthViewModel localAuthViewModel5 = localAuthenticationFragment2.viewModel;
                            if (localAuthViewModel5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Translator translator = localAuthViewModel5.repository.getSettingsManager();
                            String title = translator.translateKey(StringKey.PIN_CODE_AUTHENTICATE_WITH_BIOMETRICS_TITLE);
                            String message = translator.translateKey(StringKey.PIN_CODE_NO_BIOMETRICS_SET_MESSAGE);
                            String positive = translator.translateKey(StringKey.OPEN_APP_SETTINGS);
                            String negative = translator.translateKey(StringKey.CANCEL);
                            // Confirming this dialog goes to DialogClickHandler kind 8, bound to
                            // the fragment rather than the view model.
                            DialogHelper.showDialog(dialogHelper, new AlertParams(title, message, positive, negative, 16), new DialogClickHandler(localAuthenticationFragment2, 8));
                        }
                    } else {
                        // A successful result goes to AuthResultCallback, which clears the lock
                        // state and starts the success handling on the view model.
                        AuthResultCallback authResultCallback = new AuthResultCallback(localAuthenticationFragment2);
                        FragmentActivity activity = localAuthenticationFragment2.getActivity();
                        FragmentManager fragmentManager = localAuthenticationFragment2.getChildFragmentManager();
                        BiometricViewModel biometricViewModel;

                        // With no attached activity no shared model is fetched, so callback
                        // registration is skipped, though the prompt steps below still run.
                        if (activity != null) {
                            ViewModelStore store = activity.getViewModelStore();
                            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                            CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                            Intrinsics.checkNotNullParameter(store, "store");
                            Intrinsics.checkNotNullParameter(factory, "factory");
                            ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                            KClass modelClass = Reflection.getOrCreateKotlinClass(BiometricViewModel.class);
                            String canonicalName = modelClass.getQualifiedName();

                            if (canonicalName != null) {
                                // This key matches the one ViewModelProvider.get(Class) builds, so
                                // the lookup returns the activity-scoped BiometricViewModel,
                                // created by the activity's default factory only on first request.
                                biometricViewModel = (BiometricViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey" + ":" + canonicalName, modelClass);
                            } else {
                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                            }
                        } else {
                            biometricViewModel = null;
                        }

                        if (biometricViewModel != null) {
                            // The lifecycle observer is attached before the callback is set; both
                            // steps are skipped when the model is null.
                            localAuthenticationFragment2.getLifecycle().addObserver(new ResetCallbackObserver(biometricViewModel));
                        }
                        if (biometricViewModel != null) {
                            biometricViewModel.clientCallback = authResultCallback;
                        }
                        LocalAuthViewModel localAuthViewModel6 = localAuthenticationFragment2.viewModel;
                        if (localAuthViewModel6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The first read of the lazy PromptInfo runs its validation, so a missing
                        // title or a wrong negative-text setup throws here rather than when the
                        // view model is built.
                        PromptInfo promptInfo = (PromptInfo) localAuthViewModel6.promptInfo.getValue();
                        if (promptInfo == null) {
                            throw new IllegalArgumentException("PromptInfo cannot be null.");
                        }
                        // Adding a fragment after the manager has saved its state would throw, so
                        // in that case, or with no manager, no prompt is shown.
                        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                            // Reusing a fragment already under this tag keeps repeated taps from
                            // adding a second prompt fragment.
                            BiometricFragment existingFragment = (BiometricFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
                            BiometricFragment biometricFragment = existingFragment;
                            if (existingFragment == null) {
                                BiometricFragment newFragment = new BiometricFragment();
                                FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
                                transaction.addOperation(0, newFragment, "androidx.biometric.BiometricFragment", 1);
                                transaction.commitInternal(true);
                                // Running pending transactions now attaches the new fragment at
                                // once, so its activity and view model can be read on the next
                                // lines.
                                fragmentManager.executePendingTransactions();
                                biometricFragment = newFragment;
                            }
                            FragmentActivity hostActivity = biometricFragment.getActivity();
                            // A fragment that is not attached to an activity gets no prompt info
                            // and shows nothing.
                            if (hostActivity != null) {
                                BiometricViewModel fragmentViewModel = biometricFragment.viewModel;
                                fragmentViewModel.promptInfo = promptInfo;
                                int authenticators = promptInfo.allowedAuthenticators;
                                // An unset mask of 0 is treated as 255.
                                if (authenticators == 0) {
                                    authenticators = 255;
                                }
                                // A crypto object is set only below API 30 and only for a mask of
                                // exactly 15; the view model's 255, for example, leaves it null on
                                // every API level.
                                if (Build.VERSION.SDK_INT >= 30 || authenticators != 15) {
                                    fragmentViewModel.cryptoObject = null;
                                } else {
                                    fragmentViewModel.cryptoObject = SharedHelpers.createFakeCryptoObject();
                                }
                                // When the fragment manages the device-credential button, the
                                // negative button text becomes the confirm-device-credential
                                // string; otherwise any earlier override is cleared.
                                if (biometricFragment.isManagingDeviceCredentialButton()) {
                                    biometricFragment.viewModel.negativeButtonTextOverride = biometricFragment.getString(R.string.confirm_device_credential_password);
                                } else {
                                    biometricFragment.viewModel.negativeButtonTextOverride = null;
                                }
                                // The biometric prompt is shown unless the fragment manages the
                                // device-credential button and a fresh BiometricManager reports
                                // that 255 cannot be used; in that case the confirm-credential
                                // activity is launched instead.
                                if (!biometricFragment.isManagingDeviceCredentialButton() || new BiometricManager(new ContextInjector(hostActivity)).canAuthenticate(255) == 0) {
                                    if (biometricFragment.viewModel.delayingPrompt) {
                                        // A model flagged as delaying waits 600 ms on the
                                        // fragment's handler before it shows the prompt.
                                        biometricFragment.handler.postDelayed(new ShowPromptForAuthenticationRunnable(biometricFragment), 600L);
                                    } else {
                                        biometricFragment.showPromptForAuthentication();
                                    }
                                } else {
                                    biometricFragment.viewModel.awaitingResult = true;
                                    biometricFragment.launchConfirmCredentialActivity();
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LocalAuthViewModel localAuthViewModel7 = this.fragment.viewModel;
                    if (localAuthViewModel7 != null) {
                        // The view model cuts the text to the PIN length and submits once it is
                        // full.
                        localAuthViewModel7.appendDigit(0);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                {
                    LocalAuthViewModel localAuthViewModel8 = this.fragment.viewModel;
                    String trimmed = null;
                    if (localAuthViewModel8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ObservableValue observableState = localAuthViewModel8.pinText;
                    Object value = observableState.getValue();
                    String current = (String) value;
                    // Null and blank text both become null, so no character is removed from them.
                    String nonBlank = (String) (current == null || StringsKt.isBlank(current) ? null : value);
                    // drop the last entered character
                    if (nonBlank != null) {
                        int keep = nonBlank.length() - 1;
                        // The take count is clamped at 0; "123" gives keep 2 and the result "12".
                        trimmed = StringsKt.take(nonBlank, keep < 0 ? 0 : keep);
                    }
                    // A null or blank text is written back as null, not as an empty string.
                    observableState.setValue(trimmed);
                    return Unit.INSTANCE;
                }
        }
    }
}
