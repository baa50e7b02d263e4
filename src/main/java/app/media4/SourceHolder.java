/*
 * Holds one ChannelSourceDao, set at construction and never changed.
 */
package app.media4;

import app.article2.ChannelSourceDao;

public final class SourceHolder {
    public final ChannelSourceDao source;

    public SourceHolder(ChannelSourceDao channelSourceDao) {
        this.source = channelSourceDao;
    }
}
