/*
 * A FlexLorvaTo cell for the compact article layout. Its byline style and its view state are both
 * CompactArticle objects built from the same context and style.
 */
package lorvato;

import kotlin.jvm.internal.Intrinsics;


import app.style.StyleResolver;

import cell.BylineItem;
import cell.CompactArticle;

import com.renmetix.tzorg.R;

import java.util.Map;

public final class CompactLorvaTo extends FlexLorvaTo {
    public final int layoutRes;

    public CompactLorvaTo(app.search2.LorvaTo context, Map style, kotlin.jvm.functions.Function2 function2) {
        super(context, style, function2);
        Intrinsics.checkNotNullParameter(context, "context");
        this.layoutRes = R.layout.cell_compact_article;
    }

    @Override // lorvato.FlexLorvaTo
    public final BylineItem createBylineStyle() {
        // Each call creates a separate instance, so the byline style and the view state never
        // share one object.
        return new CompactArticle(this.context, getStyle());
    }

    @Override
    public final StyleResolver createViewState() {
        return new CompactArticle(this.context, getStyle());
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }
}
