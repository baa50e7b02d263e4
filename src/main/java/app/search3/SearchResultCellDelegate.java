/*
 * Supplies the style for a search result cell as a StyleResolver. It reports its own section type
 * over a magazine view base, maps the meta text colour onto the theme colour, and stores a
 * translated open description when it is built. The four show flags follow one lookup pattern.
 * Each reads its own key from the engine config on every call and caches no result, so a change to
 * that config shows up on the next call.
 */
package app.search3;

import kotlin.jvm.internal.Intrinsics;

import app.json3.JsonMaps;
import app.search2.ChildContext;
import app.search2.SearchEngineContext;
import app.style.SectionType;
import app.style.StyleKey;
import app.style.StyleResolver;

import i18n.StringKey;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

/**
 * Cell style for search results. Each show flag reads a boolean from the engine config when the
 * context is a SearchEngineContext. It falls back to the superclass default when the context is
 * another kind, the config map is null, or the lookup yields null.
 */
public final class SearchResultCellDelegate extends StyleResolver {

    public final String openDescription;

    public SearchResultCellDelegate(ChildContext childContext) {
        super(childContext, null, null);
        Intrinsics.checkNotNullParameter(childContext, "context");
        // Translated once here, so the text stays as it was when this resolver was built; picking
        // up a new translation needs a new instance.
        this.openDescription = childContext.getSettingsManager().translateKey(StringKey.CONTENT_DESCRIPTION_OPEN);
    }

    @Override
    public final SectionType getSectionType() {
        return SectionType.SEARCH_RESULT_CELL;
    }

    @Override
    public final boolean showMeta() {
        ChildContext childContext = this.context;
        SearchEngineContext searchEngineContext = null;
        // A null context also fails instanceof, so it takes the superclass default like any other
        // context that is not an engine context.
        if (childContext instanceof SearchEngineContext) {
            searchEngineContext = (SearchEngineContext) childContext;
        }
        if (searchEngineContext != null) {
            Map map = (Map) searchEngineContext.engineConfig.getValue();
            if (map != null) {
                // The meta flag is driven by the showUrl key and there is no separate meta key, so
                // showUrl set to false makes showMeta return false.
                Boolean result = JsonMaps.valueAtPath("showUrl", map, true).d();
                if (result != null) {
                    return result.booleanValue();
                }
            }
        }
        return super.showMeta();
    }

    @Override
    public final Map getOverrideProperties() {
        // A new single-entry map is built on each call, redirecting the meta text colour to the
        // theme colour.
        return MapsKt.mapOf(new Pair(StyleKey.META_TEXT_COLOR, StyleKey.THEME_COLOR));
    }

    @Override
    public final SectionType getBaseSectionType() {
        return SectionType.MAGAZINE_VIEW;
    }

    @Override
    public final boolean showAuthor() {
        ChildContext childContext = this.context;
        SearchEngineContext searchEngineContext = null;
        if (childContext instanceof SearchEngineContext) {
            searchEngineContext = (SearchEngineContext) childContext;
        }
        if (searchEngineContext != null) {
            Map map = (Map) searchEngineContext.engineConfig.getValue();
            if (map != null) {
                // The key is the plural showAuthors; a config written with showAuthor does not
                // match and falls back to the superclass value.
                Boolean result = JsonMaps.valueAtPath("showAuthors", map, true).d();
                if (result != null) {
                    return result.booleanValue();
                }
            }
        }
        return super.showAuthor();
    }

    @Override
    public final boolean showTitle() {
        ChildContext childContext = this.context;
        SearchEngineContext searchEngineContext = null;
        if (childContext instanceof SearchEngineContext) {
            searchEngineContext = (SearchEngineContext) childContext;
        }
        if (searchEngineContext != null) {
            Map map = (Map) searchEngineContext.engineConfig.getValue();
            if (map != null) {
                Boolean result = JsonMaps.valueAtPath("showTitle", map, true).d();
                if (result != null) {
                    return result.booleanValue();
                }
            }
        }
        return super.showTitle();
    }

    @Override
    public final boolean showBody() {
        ChildContext childContext = this.context;
        SearchEngineContext searchEngineContext = null;
        if (childContext instanceof SearchEngineContext) {
            searchEngineContext = (SearchEngineContext) childContext;
        }
        if (searchEngineContext != null) {
            Map map = (Map) searchEngineContext.engineConfig.getValue();
            if (map != null) {
                // Only a Boolean found at showBody overrides the default; a missing key or a null
                // map yields the superclass value.
                Boolean result = JsonMaps.valueAtPath("showBody", map, true).d();
                if (result != null) {
                    return result.booleanValue();
                }
            }
        }
        return super.showBody();
    }
}
