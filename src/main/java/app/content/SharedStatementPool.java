package app.content;

import app.channel.AppConfig;
import app.channel.ContentKind;
import app.json3.JsonMaps;
import app.search2.ChildContext;

import java.util.Map;

/**
 * Base of an article feature (bookmarks, comments, like, mentions, search, share): the remote
 * config, the context it works in, and its kind, whose config section it reads.
 */
public abstract class SharedStatementPool {
    public final AppConfig remoteConfig;
    public final ChildContext context;
    public final ContentKind kind;

    public SharedStatementPool(AppConfig remoteConfig, ChildContext context, ContentKind kind) {
        this.remoteConfig = remoteConfig;
        this.context = context;
        this.kind = kind;
    }

    /** The feature's config for this context, merged from the context chain and the root config. */
    public final Map getFeatureConfig() {
        return remoteConfig.mergeConfig(context, kind.key);
    }

    /** getFeatureConfig under the name the comment row reads the comments feature's settings by. */
    public final Map getProperties() {
        return getFeatureConfig();
    }

    /** A feature is on unless its config sets "enabled" to false. */
    public final boolean isEnabled() {
        Map config = getFeatureConfig();
        Boolean enabled = config != null ? JsonMaps.valueAtPath("enabled", config, true).asBoolean() : null;
        return enabled == null || enabled.booleanValue();
    }

    /** Whether a user is logged in, as the app's login manager tells. */
    public final boolean isLoggedIn() {
        return context.getRouter().loginManager.isLoggedIn();
    }
}
