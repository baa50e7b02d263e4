package app.posttags;

import app.search2.ChildContext;
import app.style.StyleResolver;

import java.util.Map;

/**
 * The style of the plugin page that DestinationViewModelFactory opens as its destination 18: the
 * "style" entry of the page's parameters, read with the theme's fallbacks.
 */
public final class PostTagsStyle extends StyleResolver {
    /** The factory passes kind 1; no member tells kinds apart. */
    public PostTagsStyle(ChildContext context, Map style, int kind) {
        super(context, style, null);
    }
}
