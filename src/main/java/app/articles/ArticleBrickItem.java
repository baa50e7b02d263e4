/*
 * Describes one article brick item. It builds an ArticlesBricksLayout from its context and params
 * when it is constructed. It always reports the normal brick item layout as its layout.
 */
package app.articles;

import kotlin.jvm.internal.Intrinsics;
import app.style.StyleResolver;

import lorvato.LorvaTo;

import com.renmetix.tzorg.R;

public final class ArticleBrickItem extends LorvaTo {
    public final ArticlesBricksLayout layout;
    public final int layoutRes;

    public ArticleBrickItem(app.search2.LorvaTo context) {
        super(context, null, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.layout = new ArticlesBricksLayout(context, getParams());
        this.layoutRes = R.layout.cell_bricks_item_normal;
    }

    @Override
    public final StyleResolver createViewState() {
        // Each call returns a new ArticleBrickCell, built from the same context and params.
        return new ArticleBrickCell(this.context, getParams());
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }
}
