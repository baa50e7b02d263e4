/*
 * Remote article content with one query, getViewMode. It turns the feature config's "mode" string
 * into an ArticleViewMode and falls back to CLASSIC.
 */
package app.article.metadata;

import java.util.Map;

import app.channel.AppConfig;

import app.channel.ContentKind;

import app.search2.LorvaTo;

import app.json3.JsonMaps;

import app.json3.JsonValue;

public final class ArticleModeContent extends RemoteContentBase {
    public ArticleModeContent(AppConfig appConfig, LorvaTo lorvaTo, ContentKind contentKind) {
        super(appConfig, lorvaTo, contentKind);
    }

    public final ArticleViewMode getViewMode() {
        Map f = getFeatureConfig();
        if (f != null) {
            JsonValue valueAtPath = JsonMaps.valueAtPath("mode", f, true);
            String str = (String) valueAtPath.castTo(String.class, false);
            if (str != null) {
                ArticleViewMode viewMode = null;
                // This is a linear match on each constant's key. An unknown string such as "grid2"
                // leaves viewMode null, which becomes CLASSIC below, just as a missing config or
                // missing mode does.
                for (ArticleViewMode candidate : ArticleViewMode.values()) {
                    if (candidate.key.equals(str)) {
                        viewMode = candidate;
                        break;
                    }
                }
                return viewMode == null ? ArticleViewMode.CLASSIC : viewMode;
            }
        }
        return ArticleViewMode.CLASSIC;
    }
}
