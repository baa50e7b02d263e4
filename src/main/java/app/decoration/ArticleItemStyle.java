package app.decoration;

import app.search2.ChannelContext;

import java.util.Map;

/** The magazine2 article list's item style, built from the channel and its style map. */
public final class ArticleItemStyle extends ItemStyle {
    public ArticleItemStyle(ChannelContext context, Map map) {
        super(context, map);
    }
}
