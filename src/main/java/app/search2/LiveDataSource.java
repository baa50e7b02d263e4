package app.search2;

import factory.ItemFactory;

/**
 * How a channel opens: ChannelContext.resolvedType (ChannelLabelLambda kind 3) and its
 * displayType. ContentNavigator.openChannelItem picks its branch by ordinal (0 magazine, 1 index,
 * 2 url, 5 and 11 events, 6 plugin, 7 the channel's screen, 12 ticket, 13 people finder,
 * 14 profile card, 15 download), so the order of the constants is fixed. [type] is the key of the
 * layout's "type" value; [componentType] is what the master-detail screen reads back.
 */
public enum LiveDataSource {
    MAGAZINE("magazine"),
    INDEX("index"),
    URL("url"),
    SCANNER("scanner"),
    BOOKMARKS("bookmarks"),
    AGENDA("agenda"),
    PLUGIN("plugin"),
    ARTICLES_LIST("articlesList"),
    SEARCH("search"),
    NOTIFICATIONS("notifications"),
    MESSENGER("messenger"),
    EVENTS("events"),
    TICKET("ticket"),
    PEOPLEFINDER("peopleFinder"),
    PROFILE_CARD("profileCard"),
    DOWNLOAD_URL("downloadUrl");

    public static final ItemFactory companion = new ItemFactory();

    public final String type;
    public final String componentType;

    LiveDataSource(String type) {
        this.type = type;
        this.componentType = type;
    }

    public final String getType() {
        return this.type;
    }
}
