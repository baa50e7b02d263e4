/*
 * Base for rules read from one config map: the constructor pulls the top-level id, include and
 * exclude entries, and each subclass decides through matches whether a ChildContext is selected;
 * findContextValue uses id to locate overrides.
 */
package app.channel;

import app.json3.JsonMaps;
import app.search2.ChildContext;

import java.util.Map;

public abstract class ConfigRule {
    public final Map<String, ? extends Object> config;
    public final String id;
    public final Map include;
    public final Map exclude;

    public ConfigRule(Map map) {
        this.config = map;
        this.id = (String) JsonMaps.getAtPath("id", map, true);
        this.include = (Map) JsonMaps.getAtPath("include", map, true);
        this.exclude = (Map) JsonMaps.getAtPath("exclude", map, true);
    }

    public abstract boolean matches(ChildContext childContext);
}
