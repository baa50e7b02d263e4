package app.decoration;

import app.search2.ChildContext;
import app.style.LocalImageResource;
import app.style.StyleResolver;
import i18n.StringKey;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The search screen's style, from the "style" dict of its params over the main theme: the search
 * bar (colours, hint) and the empty result (title and body styles, image).
 */
public final class ThemeConfig extends StyleResolver {
    /** The search bar's hint, translated on first read. */
    public final Lazy searchHint;

    public ThemeConfig(ChildContext context, Map style) {
        super(context, style, null);
        this.searchHint = LazyKt.lazy(() -> context.getSettingsManager().translateKey(StringKey.SEARCH_BAR_DEFAULT_HINT));
    }

    /** The empty result's picture. */
    public final LocalImageResource getImage() {
        return (LocalImageResource) EmptyStateIllustration.emptySearch.invoke();
    }
}
