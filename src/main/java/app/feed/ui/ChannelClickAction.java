/*
 * Opens a channel's article screen on click by building an intent with
 * ReadMoreWidget.createArticleIntent for the channel's id and starting it from the stored context.
 * The two constructors take the same values in a different argument order and set variant 0 or 1.
 * The variants differ only in how they handle a missing channel.
 */
package app.feed.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import runtime.LambdaBase;

import android.content.Context;

import app.search2.ChannelContext;

import com.renmetix.androidcore.engine.database.entity.Channel;

public final class ChannelClickAction extends LambdaBase implements Function0 {
    // Selects which of the two click handlers invoke() runs.
    public final int variant;
    public final ChannelContext channel;
    public final Context context;
    public final ReadMoreWidget renderer;

    public ChannelClickAction(ChannelContext channelContext, Context context, ReadMoreWidget readMoreWidget) {
        super(0);
        this.variant = 0;
        this.channel = channelContext;
        this.context = context;
        this.renderer = readMoreWidget;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        ChannelContext channelContext = this.channel;
        switch (this.variant) {
            case 0:
                // Variant 0 starts no activity at all when the channel context is null.
                if (channelContext != null) {
                    Long id = channelContext.channel.getId();
                    context.startActivity(ReadMoreWidget.createArticleIntent(context, id, null));
                }
                return unit;
            default:
                {
                    Channel channel;
                    Long id;
                    // Variant 1 always starts the activity, passing a null id when either the
                    // channel context or its channel is null.
                    if (channelContext != null && (channel = channelContext.channel) != null) {
                        id = channel.getId();
                    } else {
                        id = null;
                    }
                    context.startActivity(ReadMoreWidget.createArticleIntent(context, id, null));
                    return unit;
                }
        }
    }

    /**
     * Same values as the first constructor, but this argument order is what selects variant 1.
     */
    public ChannelClickAction(Context context, ReadMoreWidget readMoreWidget, ChannelContext channelContext) {
        super(0);
        this.variant = 1;
        this.context = context;
        this.renderer = readMoreWidget;
        this.channel = channelContext;
    }
}
