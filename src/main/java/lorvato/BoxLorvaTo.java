/*
 * A LorvaTo article cell for the box row layout, styled by an ArticleBoxCard built from the cell's
 * context and style.
 */
package lorvato;

import kotlin.jvm.internal.Intrinsics;

import app.channel.card.ArticleBoxCard;


import app.style.StyleResolver;

import com.renmetix.tzorg.R;

import java.util.Map;

public final class BoxLorvaTo extends LorvaTo {
    public final int layoutRes;

    public BoxLorvaTo(app.search2.LorvaTo context, Map style) {
        super(context, style, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.layoutRes = R.layout.cell_nikos_box_article_row;
    }

    @Override
    public final StyleResolver createViewState() {
        // A new card is created on every call, and nothing is cached here.
        return new ArticleBoxCard(this.context, getStyle());
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }
}
