/*
 * Holds the state of the PIN and biometric lock screen: the typed PIN text, a status value, the
 * PIN length and the lazily built biometric pieces. appendDigit adds digits and, once the PIN
 * reaches full length, submits it in a coroutine. checkLockout either launches a delayed update
 * while a lockout is still running or resets the lockout, and startPinJob runs the success
 * handling after authentication. All coroutines run in the view model scope, so they are cancelled
 * when the model is cleared.
 */
package app.auth;

import app.media4.BaseAnalyticsViewModel;
import app.search2.RootContext;
import app.service.ServiceConfig;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlin.Lazy;
import app.network.ConstantState;
import app.network.ObservableValue;
import androidx.lifecycle.ViewModelKt;
import lock.LockStore;
import app.auth2.PinCodeChallenge;
import kotlin.jvm.internal.Intrinsics;
import app.style.StyleKey;
import kotlin.text.StringsKt;
import app.work.CursorColumns;

public final class LocalAuthViewModel extends BaseAnalyticsViewModel {
    public String pendingText;
    /**
     * A child job of the view model scope used by the lockout countdown; it stays null until
     * checkLockout starts one, and each new lockout replaces it.
     */
    public CompletableJob pinJob;
    public final RootContext repository;
    public final LockStore lockState;
    public final ServiceConfig callback;
    public final PinCodeChallenge settings;
    public final int pinLength;
    public final ConstantState<String> pinText;
    /**
     * Alias of pinText under a second name; both refer to the same state object.
     */
    public final ConstantState pinTextView;
    public final ConstantState<AuthState> statusText;
    public final ConstantState statusTextView;
    public final int authenticators;
    /** The same authenticators, under the name the enrollment dialog hands to the system settings. */
    public final int allowedAuthenticators;
    public final Lazy promptInfo;
    public final Lazy biometricPrompt;
    /** Set by the lock screen once it has built this model and shown its content. */
    public boolean started;

    public LocalAuthViewModel(RootContext repository, LockStore lockState, ServiceConfig callback) {
        super(null);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.repository = repository;
        this.lockState = lockState;
        this.callback = callback;
        this.settings = new PinCodeChallenge(repository);
        Integer digits = this.settings.getProperty(StyleKey.NUMBER_OF_DIGITS).asInt();
        int requested = digits != null ? digits.intValue() : this.settings.codeLength;
        int limited = Math.min(this.settings.maxLength, requested);
        // The requested length is clamped to the style's limits: a request of 8 with minLength 4
        // and maxLength 6 gives 6, and if minLength exceeds maxLength, minLength wins.
        this.pinLength = Math.max(this.settings.minLength, limited);
        this.pinText = new ConstantState("");
        this.pinTextView = this.pinText;
        this.statusText = new ConstantState();
        this.statusTextView = this.statusText;
        // BIOMETRIC_WEAK
        this.authenticators = 255;
        this.allowedAuthenticators = this.authenticators;
        // Neither lazy value is built here; promptInfo validates its strings on its first read and
        // can throw there.
        this.promptInfo = CursorColumns.lazy(new AuthStateLambda(this, 1));
        this.biometricPrompt = CursorColumns.lazy(new AuthStateLambda(this, 0));
    }

    /** The PIN section's style resolver, under the name the lock screen reads its colours by. */
    public final PinCodeChallenge getStyleProvider() {
        return this.settings;
    }

    public final void checkLockout() {
        LockStore lockStore = this.lockState;
        long lockedUntil = lockStore.lockedUntil();
        long now = System.currentTimeMillis();
        if (lockedUntil > now) {
            // A fresh child of the scope's job, kept in pinJob, lets the countdown be cancelled on
            // its own while still ending with the scope.
            this.pinJob = JobKt.Job(JobKt.getJob(ViewModelKt.getViewModelScope(this).getCoroutineContext()));
            CoroutineScope scopeHolder = ViewModelKt.getViewModelScope(this);
            CoroutineScope scopeHolder1 = ViewModelKt.getViewModelScope(this);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();

            CoroutineContext scopeContext = scopeHolder1.getCoroutineContext().plus(dispatcher);
            CompletableJob job = this.pinJob;
            Intrinsics.checkNotNull(job);
            // The countdown runs on the default dispatcher and receives the lockout end time and
            // the current time.
            BuildersKt.launch(scopeHolder, scopeContext.plus(job), CoroutineStart.DEFAULT, new DelayedPinStateUpdate(lockedUntil, now, this));
        } else {
            // A lockout whose end time has already passed is reset.
            lockStore.resetLockout();
        }
    }

    public final Job startPinJob() {
        CoroutineScope scopeHolder = ViewModelKt.getViewModelScope(this);
        CoroutineScope scopeHolder1 = ViewModelKt.getViewModelScope(this);
        AuthSuccessHandler handler = new AuthSuccessHandler(this);
        return BuildersKt.launch(scopeHolder, scopeHolder1.getCoroutineContext(), CoroutineStart.DEFAULT, handler);
    }

    public final void appendDigit(int digit) {

        ObservableValue pin = this.pinText;
        // The text is cut to pinLength: with pinLength 4, "123" plus 4 gives "1234", which is
        // submitted. A submission is launched only when this digit brings the text to exactly
        // pinLength characters.
        String text = (String) pin.getValue() + digit;
        int length = this.pinLength;
        String trimmed = StringsKt.take(text, length);
        pin.setValue(trimmed);
        // The test uses the untrimmed length, so a digit added to a PIN that is already full is
        // cut off by take and starts no second submission.
        if (text.length() == length) {
            CoroutineScope scopeHolder = ViewModelKt.getViewModelScope(this);
            CoroutineScope scopeHolder1 = ViewModelKt.getViewModelScope(this);
            PinSubmitHandler pinSubmitHandler = new PinSubmitHandler(this, trimmed);
            BuildersKt.launch(scopeHolder, scopeHolder1.getCoroutineContext(), CoroutineStart.DEFAULT, pinSubmitHandler);
        }
    }
}
