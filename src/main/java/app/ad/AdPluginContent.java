/*
 * Subtype of AdContent chosen for AD_PLUGIN ads; it adds no behavior.
 */
package app.ad;

import app.search2.ChildContext;

import java.util.Map;

public final class AdPluginContent extends AdContent {
    public AdPluginContent(ChildContext childContext, Map map) {
        super(childContext, map);
    }
}
