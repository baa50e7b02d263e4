package app.channelfilter;

import com.renmetix.androidcore.engine.conf.json.ChannelJson;

import La.ChannelSource;

public final class BookmarksChannel extends ChannelSource {
    public BookmarksChannel(ChannelContext channelContext) {
        super(channelContext);
    }

    @Override
    public final ChannelJson P0() {
        // Every call builds a fresh config with id 1 and the strings "bookmarks" and "Bookmarks".
        return new ChannelJson(1L, 0, "bookmarks", "Bookmarks", (String) i, null, null, null, null, null, 896, null);
    }
}
