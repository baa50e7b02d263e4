/*
 * Action config exposing one value, the preferred media ratio. It reads preferredMediaRatio as a
 * float from the inherited data map and defaults to 0.5625.
 */
package app.article.metadata;

import app.search2.ActionConfig;

import app.json3.JsonMaps;

import java.util.Map;

public final class PreferredRatioContent extends ActionConfig {
    public final float getPreferredMediaRatio() {
        Float f = JsonMaps.valueAtPath("preferredMediaRatio", this.data, true).asFloat();
        // falls back to a 9:16 ratio
        return f != null ? f.floatValue() : 0.5625F;
    }

    public PreferredRatioContent(int i, Map map) {
        super(i, map);
    }
}
