package app.auth;

import app.media4.BaseAnalyticsViewModel;
import app.search2.ChildContext;
import callbacks.ServiceConfig;
import kotlin.coroutines.CoroutineContext;
import coroutines.AppDispatchers;
import coroutines.CompletableJobHandle;
import coroutines.CoroutineHelpers;
import coroutines.JobHandle;
import kotlin.Lazy;
import app.network.ConstantState;
import app.network.ObservableValue;
import lock.LockStore;
import app.auth2.PinCodeChallenge;
import Bb.Intrinsics;
import schedulers.BackgroundDispatcher;
import scopes.CloseableScope;
import app.style.StyleKey;
import text.StringSplitter;
import app.work.CursorColumns;

/**
 * Holds PIN entry and status state, lockout handling and the lazily built biometric prompt
 * objects.
 */
public final class LocalAuthViewModel extends BaseAnalyticsViewModel {
    public String pendingText;
    public CompletableJobHandle pinJob;
    public final ChildContext repository;
    public final LockStore lockState;
    public final ServiceConfig callback;
    public final PinCodeChallenge settings;
    public final int pinLength;
    public final ConstantState pinText;
    public final ConstantState pinTextView;
    public final ConstantState statusText;
    public final ConstantState statusTextView;
    public final int authenticators;
    public final Lazy promptInfo;
    public final Lazy biometricPrompt;

    public LocalAuthViewModel(ChildContext repository, LockStore lockState, ServiceConfig callback) {
        super(null);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.repository = repository;
        this.lockState = lockState;
        this.callback = callback;
        this.settings = new PinCodeChallenge(repository);
        Integer digits = this.settings.getStyleValue(StyleKey.NUMBER_OF_DIGITS).getIntValue();
        // The requested length is clamped to [minLength, maxLength]: with 4..8, 10 becomes 8 and 2
        // becomes 4. If minLength exceeds maxLength, minLength wins.
        int requested = digits != null ? digits.intValue() : this.settings.codeLength;
        int limited = Math.min(this.settings.maxLength, requested);
        this.pinLength = Math.max(this.settings.minLength, limited);
        this.pinText = new ConstantState("");
        // Same object as pinText, not a copy.
        this.pinTextView = this.pinText;
        this.statusText = new ConstantState();
        this.statusTextView = this.statusText;
        // BIOMETRIC_WEAK
        this.authenticators = 255;
        // Built lazily, so prompt validation errors surface on first use rather than in the
        // constructor.
        this.promptInfo = CursorColumns.lazy(new AuthStateLambda(this, 1));
        this.biometricPrompt = CursorColumns.lazy(new AuthStateLambda(this, 0));
    }

    /**
     * While the lock time is still ahead, a delayed state update runs on the background dispatcher
     * under a new job kept in pinJob. Otherwise the lockout is reset.
     */
    public final void checkLockout() {
        LockStore lockStore = this.lockState;
        long lockedUntil = lockStore.lockedUntil().longValue();
        long now = System.currentTimeMillis();
        if (lockedUntil > now) {
            this.pinJob = CoroutineHelpers.newJob();
            CloseableScope scopeHolder = app.network.FlowBuildersKt.scopeOf(this);
            CloseableScope scopeHolder1 = app.network.FlowBuildersKt.scopeOf(this);
            BackgroundDispatcher dispatcher = AppDispatchers.background;

            CoroutineContext scopeContext = scopeHolder1.coroutineContext.plus(dispatcher);
            CompletableJobHandle job = this.pinJob;
            Intrinsics.checkNotNull(job);
            CoroutineHelpers.launch(scopeHolder, scopeContext.plus(job), new DelayedPinStateUpdate(lockedUntil, now, this, null), 2);
        } else {
            lockStore.resetLockout();
        }
    }

    public final JobHandle startPinJob() {
        CloseableScope scopeHolder = app.network.FlowBuildersKt.scopeOf(this);
        CloseableScope scopeHolder1 = app.network.FlowBuildersKt.scopeOf(this);
        AuthSuccessHandler handler = new AuthSuccessHandler(this, null);
        return CoroutineHelpers.launch(scopeHolder, scopeHolder1.coroutineContext, handler, 2);
    }

    public final void appendDigit(int digit) {

        ObservableValue pin = this.pinText;
        // The text is cut to pinLength: with pinLength 4, "123" plus 4 gives "1234", which is
        // submitted. A submission is launched whenever the cut text has exactly pinLength
        // characters.
        String text = (String) pin.getValue() + digit;
        int length = this.pinLength;
        String trimmed = StringSplitter.take(length, text);
        pin.setValue(trimmed);
        if (trimmed.length() == length) {
            CloseableScope scopeHolder = app.network.FlowBuildersKt.scopeOf(this);
            CloseableScope scopeHolder1 = app.network.FlowBuildersKt.scopeOf(this);
            PinSubmitHandler pinSubmitHandler = new PinSubmitHandler(this, trimmed, null);
            CoroutineHelpers.launch(scopeHolder, scopeHolder1.coroutineContext, pinSubmitHandler, 2);
        }
    }
}
