/*
 * Wraps a stored channel and a separate title as a bookmarks-type channel source. It turns them
 * into a ChannelJson that takes the channel's id and own title, and puts this object's title in a
 * later slot.
 */
package app.article2;

import app.channelfilter.ChannelType;
import app.channels.ChannelSource;
import com.renmetix.androidcore.engine.conf.json.ChannelJson;
import com.renmetix.androidcore.engine.database.entity.Channel;

public final class BookmarkChannelJsonSource extends ChannelSource {

    public final Channel channel;
    public final String title;

    public BookmarkChannelJsonSource(Channel channel, String title) {
        super(ChannelType.BOOKMARKS);
        this.channel = channel;
        this.title = title;
    }

    @Override
    public final ChannelJson toChannelJson() {
        Channel channel = this.channel;
        // The id and title are read from the wrapped channel, so a null channel throws
        // NullPointerException here. The second value is 0, the flags value is 904 and the other
        // slots are null.
        return new ChannelJson(channel.getId(), Integer.valueOf(0), channel.getTitle(), null, this.title, null, null, null, null, null, 904, null);
    }
}
