package app.lambda;

import app.json3.JsonMaps;
import app.magazine2.ArticleListViewModel;
import app.search2.ChannelContext;
import app.wizard.TopBarPage;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Values that view models build lazily, chosen by kind.
 * Kind 11: the navigation bar of the magazine2 article list (owner), from its style map and
 * channel context. Kind 14 (the bookmarks screen's state) is the bookmarks part's to write.
 */
public final class ViewModelLambda extends Lambda implements Function0 {
    public final Object owner;
    public final Object map;
    public final Object context;
    public final int kind;

    public ViewModelLambda(Object owner, int kind) {
        this(owner, null, null, kind);
    }

    public ViewModelLambda(Object owner, Object map, Object context, int kind) {
        super(0);
        this.owner = owner;
        this.map = map;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 11: {
                Map styleMap = (Map) this.map;
                String title;
                // The style map's title wins; otherwise the channel's name is shown.
                if (styleMap == null || (title = (String) JsonMaps.valueAtPath("title", styleMap, true).getAs(String.class, true)) == null) {
                    title = ((ChannelContext) this.context).getName();
                }
                Boolean collapsible = styleMap != null ? JsonMaps.valueAtPath("collapsibleNavBar", styleMap, true).asBoolean() : null;
                return TopBarPage.create(((ArticleListViewModel) this.owner).getStyle(), title, collapsible != null && collapsible, null, false, 28);
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
