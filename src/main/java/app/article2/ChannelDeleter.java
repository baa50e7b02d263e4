package app.article2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.entity.Comment;
import com.renmetix.androidcore.engine.database.entity.Conversation;
import com.renmetix.androidcore.engine.database.entity.ProfileCollection;

import java.util.Date;

/**
 * Room's insertion adapter for the DAOs that build it, the entity chosen by kind. Kind 7 writes a
 * Conversation row and replaces the stored row with the same id; kind 10 adds a ProfileCollection or
 * replaces the stored one with its id (the profile sync writes a collection's new lastUpdated so),
 * its id 0 letting SQLite pick the next one; kind 4 writes a Comment row and replaces the stored
 * one with the same key; kind 6 writes a ContentNotification row and replaces the stored one with
 * the same id. The entity of the other kind that the DAOs name (comment 5) comes with its DAO;
 * until then it is refused when the statement is first prepared.
 */
public final class ChannelDeleter extends EntityInsertionAdapter<Object> {
    /**
     * NotificationMapper's case for each ContentNotificationType, by ordinal (NEW_ARTICLE 1,
     * NEW_COMMENT 2, NEW_COMMENT_REPLY 3, NEW_COMMENT_MENTION 4, ARTICLE_MENTION 5, EXTERNAL 6;
     * NEW_CHANNEL has no case).
     */
    public static final int[] $SwitchMap$app$comments4$ContentNotificationType = {1, 2, 3, 4, 5, 6, 0};

    public final int kind;

    public ChannelDeleter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 7:
                return "INSERT OR REPLACE INTO `Conversation` (`id`,`type`,`cdate`,`mdate`,`latestMessageDate`,`lastSeenMsgDate`,`numberOfNewMessages`,`properties`,`members`,`profileCollectionId`,`auto`,`canPost`,`isRemovedByUser`,`isArchivedByUser`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `Comment` (`articleId`,`channelId`,`channelCategory`,`id`,`parent_id`,`cdate`,`text`,`uid`,`author`,`deleted`,`meta`,`checksum`,`pending`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `ContentNotification` (`id`,`type`,`cdate`,`channelId`,`articleId`,`read_status`,`data`,`aggregation`,`count`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `ProfileCollection` (`id`,`type`,`lastUpdated`,`profilesHash`) VALUES (nullif(?, 0),?,?,?)";
            default:
                throw new IllegalStateException("No insertion statement for kind " + kind);
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 4) {
            bindComment(statement, (Comment) entity);
        } else if (kind == 10) {
            bindProfileCollection(statement, (ProfileCollection) entity);
        } else if (kind == 6) {
            bindRow(statement, ((ContentNotificationRow) entity).contentNotificationColumns());
        } else {
            bindConversation(statement, (Conversation) entity);
        }
    }

    /** Binds the ProfileCollection columns in table order to the placeholders 1 to 4. */
    static void bindProfileCollection(SupportSQLiteStatement statement, ProfileCollection collection) {
        statement.bindLong(1, collection.getId());
        bindText(statement, 2, collection.getType().getStringValue());
        if (collection.getLastUpdated() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, collection.getLastUpdated());
        }
        bindText(statement, 4, collection.getProfilesHash());
    }

    /**
     * Binds every Conversation column in table order to the placeholders 1 to 14. The type is
     * stored by its server value and dates as epoch milliseconds, in the INTEGER columns the
     * schema gives them.
     */
    static void bindConversation(SupportSQLiteStatement statement, Conversation conversation) {
        statement.bindString(1, conversation.getId());
        statement.bindString(2, conversation.getType().getValue());
        bindDate(statement, 3, conversation.getCdate());
        bindDate(statement, 4, conversation.getMdate());
        bindDate(statement, 5, conversation.getLatestMessageDate());
        bindDate(statement, 6, conversation.getLastSeenMsgDate());
        statement.bindLong(7, conversation.getNumberOfNewMessages());
        bindText(statement, 8, conversation.getProperties());
        bindText(statement, 9, conversation.getMembers());
        statement.bindLong(10, conversation.getProfileCollectionId());
        statement.bindLong(11, conversation.getAuto() ? 1 : 0);
        statement.bindLong(12, conversation.getCanPost() ? 1 : 0);
        statement.bindLong(13, conversation.isRemovedByUser() ? 1 : 0);
        statement.bindLong(14, conversation.isArchivedByUser() ? 1 : 0);
    }

    /**
     * Binds every Comment column in table order to the placeholders 1 to 13; the date is stored as
     * epoch milliseconds and the flags as 0 or 1.
     */
    static void bindComment(SupportSQLiteStatement statement, Comment comment) {
        statement.bindLong(1, comment.getArticleId());
        statement.bindLong(2, comment.getChannelId());
        statement.bindString(3, comment.getChannelCategory());
        statement.bindLong(4, comment.getId());
        if (comment.getParent_id() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, comment.getParent_id());
        }
        bindDate(statement, 6, comment.getCdate());
        bindText(statement, 7, comment.getText());
        bindText(statement, 8, comment.getUid());
        statement.bindString(9, comment.getAuthor());
        statement.bindLong(10, comment.getDeleted() ? 1 : 0);
        bindText(statement, 11, comment.getMeta());
        statement.bindString(12, comment.getChecksum());
        statement.bindLong(13, comment.getPending() ? 1 : 0);
    }

    /** Binds the values to the placeholders 1 to n in order: numbers as integers, null as NULL. */
    static void bindRow(SupportSQLiteStatement statement, Object[] values) {
        for (int index = 0; index < values.length; index++) {
            Object value = values[index];
            if (value == null) {
                statement.bindNull(index + 1);
            } else if (value instanceof Number) {
                statement.bindLong(index + 1, ((Number) value).longValue());
            } else {
                statement.bindString(index + 1, value.toString());
            }
        }
    }

    private static void bindDate(SupportSQLiteStatement statement, int index, Date date) {
        if (date == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, date.getTime());
        }
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String text) {
        if (text == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, text);
        }
    }
}
