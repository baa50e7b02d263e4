/*
 * Holds the resume state for the articles-list activity's loadChannels. Unlike the agenda variant,
 * it reaches loadChannels as a static method that takes the activity as its first argument. On
 * resume it stores the delivered value and re-enters that method with itself.
 */
package app.widget.config;

import app.search2.RootContext;

import com.renmetix.androidcore.content.widgets.configuration.ArticlesListAppWidgetConfigurationActivity;
import com.renmetix.androidcore.engine.database.entity.Channel;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArticlesConfigurationContinuation extends ContinuationImpl {
    /**
     * These slots hold a root context, a collection, its iterator, the current element and a
     * channel, giving the resumed method room to keep iteration state across a suspension. Nothing
     * in this class writes them.
     */
    public RootContext rootContext;
    public Collection collection;
    public Iterator iterator;
    public Object element;
    public Channel channel;
    public Object result;
    public int label;
    public final ArticlesListAppWidgetConfigurationActivity activity;

    public ArticlesConfigurationContinuation(ArticlesListAppWidgetConfigurationActivity articlesListAppWidgetConfigurationActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = articlesListAppWidgetConfigurationActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added without disturbing the step number held in the low bits.
        this.label |= Integer.MIN_VALUE;
        return ArticlesListAppWidgetConfigurationActivity.loadChannels(this.activity, (RootContext) null, this);
    }
}
