package app.comments4;

import app.plugin.PluginHelper;

/**
 * The kind of a notification of the notification centre, under the type name that the
 * notifications service sends (PluginHelper.findMediaTypeByName looks it up by value).
 * NotificationMapper builds one NotificationItem subtype for each. The comment and reply kinds are
 * aggregates (one row counts several comments), which the notification feed names
 * NEW_COMMENT_AGGREGATE and NEW_COMMENT_REPLY_AGGREGATE; NEW_CHANNEL groups by its own id.
 */
public enum ContentNotificationType {
    NEW_ARTICLE("new_article"),
    NEW_COMMENT("new_comment"),
    NEW_COMMENT_REPLY("new_comment_reply"),
    NEW_COMMENT_MENTION("new_comment_mention"),
    ARTICLE_MENTION("article_mention"),
    EXTERNAL("external"),
    NEW_CHANNEL("new_channel");

    public static final ContentNotificationType NEW_COMMENT_AGGREGATE = NEW_COMMENT;
    public static final ContentNotificationType NEW_COMMENT_REPLY_AGGREGATE = NEW_COMMENT_REPLY;

    /** The lookups by type name. */
    public static final PluginHelper pluginHelper = new PluginHelper(0);

    public final String value;

    ContentNotificationType(String value) {
        this.value = value;
    }

    /** The type name, under the name the notification feed reads (its group keys). */
    public final String getKey() {
        return this.value;
    }
}
