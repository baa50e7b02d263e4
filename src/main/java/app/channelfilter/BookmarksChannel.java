/*
 * Channel source of type BOOKMARKS that describes itself with a fixed ChannelJson.
 */
package app.channelfilter;

import com.renmetix.androidcore.engine.conf.json.ChannelJson;

import app.channels.ChannelSource;
import app.search2.ChannelContext;

public final class BookmarksChannel extends ChannelSource {
    public BookmarksChannel(ChannelContext channelContext) {
        super(ChannelType.BOOKMARKS);
    }

    @Override
    public final ChannelJson toChannelJson() {
        // Every call builds a new object from constants: id 1, key "bookmarks", title "Bookmarks"
        // and the inherited channelType cast to String.
        return new ChannelJson(1L, 0, "bookmarks", "Bookmarks", (String) channelType, null, null, null, null, null, 896, null);
    }
}
