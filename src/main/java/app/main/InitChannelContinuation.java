/*
 * A suspend block over DataStore MutablePreferences that resets ReadMoreWidget.errorCodeKey to 0.
 * create binds a fresh instance to the preferences it is given. invoke runs that instance's body
 * right away and returns Unit.
 */
package app.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import app.feed.ui.ReadMoreWidget;

public final class InitChannelContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public InitChannelContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call yields a new instance, so one object is never shared between two edits.
        InitChannelContinuation initChannelContinuation = new InitChannelContinuation(2, continuation);
        initChannelContinuation.scope = obj;
        return initChannelContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InitChannelContinuation initChannelContinuation = (InitChannelContinuation) create((androidx.datastore.preferences.core.MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invokeSuspend's own return value is dropped and Unit is
        // returned.
        initChannelContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the incoming result carries a failure, it is rethrown before any preference is
        // touched.
        ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.scope;
        // The key is overwritten whatever it held before, including when it was unset.
        preferences.set(ReadMoreWidget.errorCodeKey, new Integer(0));
        return Unit.INSTANCE;
    }
}
