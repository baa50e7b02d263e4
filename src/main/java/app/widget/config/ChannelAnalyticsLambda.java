/*
 * Runs as a suspend block that writes the chosen channel's id and category into a
 * MutablePreferences. create binds a fresh copy to the same ChannelContext and stores the
 * preferences argument. invoke builds that copy and runs its body at once. The body never
 * suspends, so each call finishes in one pass.
 */
package app.widget.config;

import kotlin.jvm.functions.Function2;

import app.search2.ChannelContext;

import app.feed.ui.ReadMoreWidget;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ChannelAnalyticsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the first argument passed to create. invokeSuspend casts it to MutablePreferences, so
     * any other type fails there.
     */
    public Object collectorScope;
    public final ChannelContext channelState;

    public ChannelAnalyticsLambda(ChannelContext channelState, Continuation continuation) {
        // An arity of 2 counts the preferences argument together with the continuation.
        super(2, continuation);
        this.channelState = channelState;
    }

    @Override
    public final Continuation create(Object collectorScope, Continuation continuation) {
        ChannelAnalyticsLambda channelAnalyticsLambda = new ChannelAnalyticsLambda(this.channelState, continuation);
        channelAnalyticsLambda.collectorScope = collectorScope;
        return channelAnalyticsLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Making a new instance per call keeps one run's collectorScope from leaking into another.
        // A non-MutablePreferences first argument throws ClassCastException here.
        ChannelAnalyticsLambda channelAnalyticsLambda = (ChannelAnalyticsLambda) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is ignored. Since it cannot suspend, returning Unit straight
        // away is correct.
        channelAnalyticsLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value resumed with is a failure, it is rethrown before any preference is written.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.collectorScope;
        ChannelContext channelState = this.channelState;
        long id = channelState.channel.getId();
        // The id is stored as a boxed Long under channelIdKey. The category is stored under
        // channelCategoryKey exactly as getCategory returns it.
        preferences.set(ReadMoreWidget.channelIdKey, new Long(id));
        preferences.set(ReadMoreWidget.channelCategoryKey, channelState.channel.getCategory());
        return Unit.INSTANCE;
    }
}
