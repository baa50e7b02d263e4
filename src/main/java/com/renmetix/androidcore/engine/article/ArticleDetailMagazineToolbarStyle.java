package com.renmetix.androidcore.engine.article;

import java.util.Map;

import app.search2.ChildContext;
import app.style.StyleResolver;

/**
 * The style of the toolbar on a magazine article's detail page: the toolbar tints its icons with
 * this style's icon colour and shows its buttons in the style's own colours.
 */
public class ArticleDetailMagazineToolbarStyle extends StyleResolver {
    public ArticleDetailMagazineToolbarStyle(ChildContext context, Map customProperties) {
        super(context, customProperties, null);
    }
}
