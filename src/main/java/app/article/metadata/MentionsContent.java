package app.article.metadata;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;

import app.channel.AppConfig;

import app.json3.JsonMaps;

import java.util.Map;

import app.search2.ChildContext;

import app.channel.ContentKind;

import app.content.SharedStatementPool;

public final class MentionsContent extends SharedStatementPool {
    public final int limit;

    public MentionsContent(AppConfig appConfig, ChildContext childContext) {
        super(appConfig, childContext, ContentKind.MENTIONS);
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(childContext, "context");
        // limit is 2 for every instance, and no config value is consulted.
        this.limit = 2;
    }

    /** What a mention model finds: signed-in users or the profiles of a collection. */
    public enum MentionType { USER, PROFILE }

    /** The icon that a mention model's suggestions show. */
    public enum IconType { USER_ICON }

    /** The character that starts a mention: the first of the config's "token", else '@'. */
    public final char getToken() {
        String token = configString("token");
        return token != null && !token.isEmpty() ? token.charAt(0) : '@';
    }

    /** The text colour of a mention: the config's "defaultSpanColor", else the mention blue #00a0dc. */
    public final int getDefaultSpanColor() {
        return configColor("defaultSpanColor", Color.parseColor("#00a0dc"));
    }

    /** The text colour of the selected mention: the config's "focusedSpanColor", else #0077b5. */
    public final int getFocusedSpanColor() {
        return configColor("focusedSpanColor", Color.parseColor("#0077b5"));
    }

    /** The colour of the text around mentions: the config's "defaultTextColor", else black. */
    public final int getDefaultTextColor() {
        return configColor("defaultTextColor", Color.BLACK);
    }

    private String configString(String key) {
        Map config = getFeatureConfig();
        return config != null ? (String) JsonMaps.valueAtPath(key, config, true).castTo(String.class, true) : null;
    }

    // A missing or unparsable colour string gives the fallback.
    private int configColor(String key, int fallback) {
        String value = configString(key);
        if (value == null) {
            return fallback;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
