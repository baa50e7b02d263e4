/*
 * A LorvaTo cell for the thumbnail layout, styled by a ChannelCardBase. Its body text is the
 * article's title alone.
 */
package lorvato;

import kotlin.jvm.internal.Intrinsics;

import app.channel.card.ChannelCardBase;


import app.style.StyleResolver;

import com.renmetix.tzorg.R;

import java.util.Map;

public final class ThumbLorvaTo extends LorvaTo {
    public final int layoutRes;

    public ThumbLorvaTo(app.search2.LorvaTo context, Map style) {
        super(context, style, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.layoutRes = R.layout.cell_article_thumb;
    }

    @Override
    public final StyleResolver createViewState() {
        return new ChannelCardBase(this.context, getStyle());
    }

    @Override // lorvato.LorvaTo
    public final String getTitle2() {
        // This returns the raw title: it is not trimmed, newlines are not replaced, it may be
        // null, and the intro and description text of the base class is not used.
        return getArticle().getTitle();
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }
}
