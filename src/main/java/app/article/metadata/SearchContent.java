/*
 * Search screen content that reads its feature config once, at construction, into a final filter
 * string and a SearchScreenMode. usesRootContext instead reads the config afresh on each call. A
 * shared, mutable static configuration and a fixed relevance engine sit beside these fields.
 */
package app.article.metadata;

import app.search2.ChildContext;

import app.content.SharedStatementPool;

import app.channel.AppConfig;

import app.channel.ContentKind;

import app.json3.JsonMaps;

import com.renmetix.androidcore.engine.feature.SearchEngine;
import com.renmetix.androidcore.engine.feature.SearchEngineResultsType;
import com.renmetix.androidcore.engine.feature.SearchEnginesConfiguration;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SearchContent extends SharedStatementPool {
    /**
     * Static and not final, so a value stored here by one caller is seen by every instance.
     */
    public static SearchEnginesConfiguration configuration;
    public static final SearchEngine relevanceEngine = new SearchEngine("relevance", "Relevance", SearchEngineResultsType.platformArticles, null);
    public final String filter;
    public final SearchScreenMode mode;

    public SearchContent(AppConfig appConfig, ChildContext childContext) {
        super(appConfig, childContext, ContentKind.SEARCH);
        SearchScreenMode screenMode = null;
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(childContext, "context");
        Map f = getFeatureConfig();
        // Null when the feature config is absent or has no string filter.
        this.filter = f != null ? (String) JsonMaps.valueAtPath("filter", f, true).castTo(String.class, true) : null;
        Map f2 = getFeatureConfig();
        String str = f2 != null ? (String) JsonMaps.valueAtPath("mode", f2, true).castTo(String.class, true) : null;
        // A missing mode leaves str null, which no key equals, so like an unknown value it ends as
        // SIMPLE.
        for (SearchScreenMode candidate : SearchScreenMode.values()) {
            if (candidate.key.equals(str)) {
                screenMode = candidate;
                break;
            }
        }
        if (screenMode == null) {
            screenMode = SearchScreenMode.SIMPLE;
        }
        this.mode = screenMode;
    }

    public final boolean usesRootContext() {
        Map f = getFeatureConfig();
        if (f != null) {
            // An absent config and an absent flag both give false.
            Boolean useRootContext = JsonMaps.valueAtPath("useRootContext", f, true).asBoolean();
            if (useRootContext != null) {
                return useRootContext;
            }
        }
        return false;
    }
}
