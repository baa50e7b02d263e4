/*
 * Describes a saved search as a search-type channel source, with an id and a query. It turns them
 * into a ChannelJson whose title is the query.
 */
package app.article2;

import app.channelfilter.ChannelType;
import app.channels.ChannelSource;
import com.renmetix.androidcore.engine.conf.json.ChannelJson;

public final class SearchChannelJsonSource extends ChannelSource {

    public final long id;
    public final String query;

    public SearchChannelJsonSource(String query, long id) {
        super(ChannelType.SEARCH);
        this.id = id;
        this.query = query;
    }

    @Override
    public final ChannelJson toChannelJson() {
        String title = this.query;
        // A null query falls back to "Search", and that value goes in both the third and the
        // fourth ChannelJson slots.
        if (title == null) {
            title = "Search";
        }
        // The fifth slot takes the inherited channelType field, the flags value is 896 and the
        // remaining slots are null.
        return new ChannelJson(this.id, 0, title, title == null ? "Search" : title, (String) this.channelType, null, null, null, null, null, 896, null);
    }
}
