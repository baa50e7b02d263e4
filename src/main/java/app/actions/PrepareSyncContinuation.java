/*
 * Holds the suspended state of UserProfile.prepareUpdateSyncEvents, including an iterator so a
 * loop can continue after a suspension; invokeSuspend re-enters that method with this object.
 */
package app.actions;

import app.analytics.AnalyticsEventRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class PrepareSyncContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int label;
    /**
     * Mutable saved value, distinct from owner2, the final profile that invokeSuspend resumes on.
     */
    public UserProfile owner;
    public final UserProfile owner2;
    public AnalyticsEventRepository session;

    public PrepareSyncContinuation(UserProfile userProfile, Continuation<Object> completion) {
        super(completion);
        this.owner2 = userProfile;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit of label marks a resumption before the method is re-entered.
        return this.owner2.prepareUpdateSyncEvents(null, this);
    }
}
