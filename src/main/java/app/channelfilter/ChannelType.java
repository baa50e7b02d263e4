package app.channelfilter;

/** The kinds of channel that the app builds itself rather than loading from the server. */
public enum ChannelType {
    BOOKMARKS,
    SEARCH
}
