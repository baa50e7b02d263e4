/*
 * Wraps an app-widget item's click as a no-argument function. Each invoke starts an activity from
 * the stored context, opening the item's article and passing its channel's id when the widget has
 * a channel.
 */
package app.render;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import runtime.LambdaBase;

import android.content.Context;

import app.feed.ui.ReadMoreWidget;

import app.search2.ChannelContext;
import app.search2.LorvaTo;

/**
 * Click action of one app-widget item (FeedItemList): opens the app on the item's article, in its
 * channel when the widget has one.
 */
public final class RenderContext extends LambdaBase implements Function0 {
    public final Context context;
    public final ReadMoreWidget renderer;
    public final ChannelContext channel;
    public final LorvaTo item;
    public final int variant;

    public RenderContext(Context context, ReadMoreWidget renderer, ChannelContext channel, LorvaTo item, int variant) {
        super(0);
        this.context = context;
        this.renderer = renderer;
        this.channel = channel;
        this.item = item;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Without a channel the id stays null, so createArticleIntent receives a null channel id.
        Long channelId = this.channel != null ? this.channel.channel.getId() : null;
        Long articleId = this.item.articleDetail.getArticle().getId();
        this.context.startActivity(ReadMoreWidget.createArticleIntent(this.context, channelId, articleId));
        // Returns Unit, the value Kotlin expects from a function that has no result.
        return Unit.INSTANCE;
    }
}
