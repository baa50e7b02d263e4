package app.article2;

/**
 * A stored notification as a row of the ContentNotification table: its column values in table
 * order (id, type, cdate, channelId, articleId, read_status, data, aggregation, count), numbers as
 * Long, texts as String, absent values as null. ChannelDeleter kind 6 writes it.
 */
public interface ContentNotificationRow {
    Object[] contentNotificationColumns();
}
