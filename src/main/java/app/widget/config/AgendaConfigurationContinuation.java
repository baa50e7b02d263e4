/*
 * Holds the resume state for AgendaAppWidgetConfigurationActivity.loadChannels. When the suspended
 * work completes, invokeSuspend stores the delivered value in result and calls loadChannels on the
 * activity again, passing itself so the method continues from its saved step rather than starting
 * afresh.
 */
package app.widget.config;

import app.search2.RootContext;

import com.renmetix.androidcore.content.widgets.configuration.AgendaAppWidgetConfigurationActivity;
import com.renmetix.androidcore.engine.database.entity.Channel;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AgendaConfigurationContinuation extends ContinuationImpl {
    /**
     * These slots hold a root context, a collection with its iterator, the current element and a
     * channel, giving the resumed method room to keep iteration state across a suspension. This
     * class itself never assigns them.
     */
    public RootContext rootContext;
    public Collection collection;
    public Iterator iterator;
    public Object element;
    public Channel channel;
    public Object result;
    public int label;
    public final AgendaAppWidgetConfigurationActivity activity;

    public AgendaConfigurationContinuation(AgendaAppWidgetConfigurationActivity agendaAppWidgetConfigurationActivity, ContinuationImpl continuation) {
        // The parent must be a ContinuationImpl rather than any Continuation.
        super(continuation);
        this.activity = agendaAppWidgetConfigurationActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is ORed in, so the resume step stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.activity.loadChannels((RootContext) null, this);
    }
}
