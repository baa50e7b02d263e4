/*
 * Holds the resume state for ArticlesListAppWidgetConfigurationActivity.completeSetup. On resume
 * it stores the incoming value in result and re-enters completeSetup on the same activity, passing
 * itself as the continuation.
 */
package app.widget.config;

import com.renmetix.androidcore.content.widgets.configuration.ArticlesListAppWidgetConfigurationActivity;

import app.widget.WidgetFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArticlesListContinuation extends ContinuationImpl {
    /**
     * owner and flow are slots for an activity and a WidgetFlow kept across a suspension. This
     * class does not set them.
     */
    public ArticlesListAppWidgetConfigurationActivity owner;
    public WidgetFlow flow;
    public Object result;
    public int label;
    public final ArticlesListAppWidgetConfigurationActivity activity;

    public ArticlesListContinuation(ArticlesListAppWidgetConfigurationActivity articlesListAppWidgetConfigurationActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = articlesListAppWidgetConfigurationActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is ORed in; the resume step in the low bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.activity.completeSetup(null, this);
    }
}
