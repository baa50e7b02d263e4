/*
 * Action config that reads per-channel settings from its map under new_article.channels, keyed by
 * channel id as a string. getChannelsMap does the two-step lookup that getChannelIds and
 * isUserConfigurable build on, and the three short aliases forward to them unchanged. The map is
 * kept in config as well as being passed to the superclass.
 */
package app.article.metadata;

import app.search2.ActionConfig;

import com.renmetix.androidcore.engine.database.entity.Channel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;


import app.json3.JsonMaps;

public final class ChannelConfig extends ActionConfig {
    public Map config;

    /**
     * Returns the keys of new_article.channels in the map's iteration order. Returns CollectionsKt.emptyList() when
     * that map is absent.
     */
    public final List getChannelIds() {
        Map channelsMap = getChannelsMap();
        if (channelsMap != null) {
            ArrayList arrayList = new ArrayList(channelsMap.size());
            Iterator it = channelsMap.entrySet().iterator();
            while (it.hasNext()) {
                arrayList.add((String) ((Map.Entry) it.next()).getKey());
            }
            return arrayList;
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Returns null when config is null, when new_article is absent, or when there is no channels
     * map under it. Each call repeats the lookup on the current config field.
     */
    public final Map getChannelsMap() {
        Map map = this.config;
        Map map2 = null;
        if (map != null) {
            map2 = (Map) JsonMaps.valueAtPath("new_article", map, true).castTo(Map.class, false);
        }
        if (map2 != null) {
            return (Map) JsonMaps.valueAtPath("channels", map2, true).castTo(Map.class, true);
        }
        return null;
    }

    @Override
    public final boolean isEnabledByDefault() {
        // Fixed at false whatever the map holds.
        return false;
    }

    public final boolean isUserConfigurable(Channel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        boolean z = true;
        Map channelsMap = getChannelsMap();
        if (channelsMap != null) {
            // The channel id becomes a string key, so channel 42 reads channels["42"]. A missing
            // entry, a missing channels map or a missing userConfigurable flag all give true.
            Map map = (Map) JsonMaps.valueAtPath(String.valueOf(channel.getId()), channelsMap, true).castTo(Map.class, true);
            if (map != null) {
                Boolean asBoolean = JsonMaps.valueAtPath("userConfigurable", map, true).asBoolean();
                return asBoolean != null ? asBoolean.booleanValue() : true;
            }
        }
        return z;
    }

    /** getChannelIds, getChannelsMap and isUserConfigurable under the names the channel settings call. */
    public final List channelIds() {
        return getChannelIds();
    }

    public final Map channelDefaults() {
        return getChannelsMap();
    }

    public final boolean isConfigurable(Channel channel) {
        return isUserConfigurable(channel);
    }

    public ChannelConfig(int i, Map map) {
        super(i, map);
        this.config = map;
    }
}
