package app.article3;

import app.search2.ChildContext;
import app.style.StyleResolver;

import java.util.Map;

/**
 * The style of an article page: the flags, colours and texts that the page and its consent option
 * (the opt-in field, label and value) read.
 */
public class ArticleStyle extends StyleResolver {
   public ArticleStyle(ChildContext context, Map customProperties) {
      super(context, customProperties, null);
   }
}
