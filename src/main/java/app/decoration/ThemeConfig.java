package app.decoration;

import app.main.AppComponent;
import app.network.ConstantState;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.style.IconSource;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.wizard.TopBarPage;
import i18n.StringKey;

import com.renmetix.androidcore.engine.database.entity.Article;
import app.widget.StateHolder;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The search screen's style, from the "style" dict of its params over the main theme: its top bar,
 * the search bar (colours, hint) and the empty result (title and body styles, image); the grid
 * style of its result grid (SearchEmptyBinding hands it to the PagedGridView).
 */
public final class ThemeConfig extends GridLayoutBase {
    /** The search bar's hint, translated on first read. */
    public final Lazy searchHint;
    /**
     * The label of the search bar's clear-filters action (FilterClickListener kind 0), which goes
     * back to all channels: the "all" filter's word (guessed).
     */
    public final Lazy actionLabel;
    /**
     * The empty result's title and message once a query is typed, in place of the plain ones: the
     * texts for a search that found nothing (guessed: the "filtered" empty texts).
     */
    public final ConstantState primaryOverride;
    public final ConstantState secondaryOverride;
    /** The filter button's icon. */
    public final IconSource filterIcon = IconSource.FILTER;
    /** The app's components, whose translator and context give the filter button's description. */
    public final AppComponent appComponent;

    public ThemeConfig(ChildContext context, Map style) {
        // A grid style is a top bar of kind 4, which keeps the resolver's own section type.
        super(context, style);
        this.searchHint = LazyKt.lazy(() -> context.getSettingsManager().translateKey(StringKey.SEARCH_BAR_DEFAULT_HINT));
        this.actionLabel = LazyKt.lazy(() -> context.getSettingsManager().translateKey(StringKey.SEARCH_CHANNEL_FILTER_ALL));
        this.primaryOverride = new ConstantState(context.getSettingsManager().translateKey(StringKey.EMPTY_SEARCH_TITLE_FILTERED));
        this.secondaryOverride = new ConstantState(context.getSettingsManager().translateKey(StringKey.EMPTY_SEARCH_MESSAGE_FILTERED));
        this.appComponent = (AppComponent) context.getRootContext().componentHolder.component;
    }

    /**
     * The search bar's text style, which the search bindings give its query text: the body font in
     * the text colour (the colour they also read on their own).
     */
    public final TextStyle getTextStyle() {
        return getTextStyle(StyleKey.BODY_FONT, StyleKey.TEXT_COLOR);
    }

    /** The empty result's title while no query is typed. */
    public final String getPrimaryDefault() {
        return context.getSettingsManager().translateKey(StringKey.EMPTY_SEARCH_TITLE);
    }

    /** The empty result's message while no query is typed. */
    public final String getSecondaryDefault() {
        return context.getSettingsManager().translateKey(StringKey.EMPTY_SEARCH_MESSAGE);
    }

    /** The empty result's picture. */
    public final LocalImageResource getImage() {
        return (LocalImageResource) EmptyStateIllustration.emptySearch.invoke();
    }

    /** A stored article of the channel as its cell on the search page: the cell that this style gives the article's context in the channel. */
    public final lorvato.LorvaTo create(ChannelContext channel, Article article) {
        return new StateHolder().createItem(article, channel).createRenderer(this, null, null);
    }
}
