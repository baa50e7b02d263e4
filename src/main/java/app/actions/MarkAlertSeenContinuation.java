/*
 * Holds the suspended state of UserProfile.markInAppAlertAsSeen: the alert, its state and the
 * session are kept across a suspension, and invokeSuspend resumes by calling that method again
 * with this object.
 */
package app.actions;

import app.alerts.AlertButton;
import app.alerts.InAppAlert;
import app.analytics.AnalyticsEventRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MarkAlertSeenContinuation extends ContinuationImpl {
    public AlertButton alert;
    public InAppAlert alertState;
    public Object result;
    public int label;
    public final UserProfile owner;
    public AnalyticsEventRepository session;

    public MarkAlertSeenContinuation(UserProfile userProfile, Continuation<Object> completion) {
        super(completion);
        this.owner = userProfile;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption; the three nulls go along with this object,
        // which carries the saved values.
        this.label |= Integer.MIN_VALUE;
        return this.owner.markInAppAlertAsSeen(null, null, null, this);
    }
}
