package app.channels;

import app.channelfilter.ChannelType;
import com.renmetix.androidcore.engine.conf.json.ChannelJson;

import java.util.Locale;

/**
 * A channel that the app builds itself (bookmarks, a saved search) rather than loading from the
 * server; it gives the configuration that the channel is stored from.
 */
public abstract class ChannelSource {
    public final ChannelType type;
    /** The channel type the configuration carries: the kind's name with "_channel", e.g. "search_channel". */
    public final Object channelType;

    public ChannelSource(ChannelType type) {
        this.type = type;
        this.channelType = type.name().toLowerCase(Locale.ROOT) + "_channel";
    }

    public abstract ChannelJson toChannelJson();
}
