package app.article3;

import app.search2.ChildContext;

import java.util.Map;

/**
 * The style of an article's web detail page: LorvaTo reads its flags, colours, values and
 * dimensions from it when it builds the page's HTML template values and CSS variables.
 */
public class ArticleWebStyle extends ArticleStyle {
   public ArticleWebStyle(ChildContext context, Map customProperties) {
      super(context, customProperties);
   }
}
