package app.article2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.entity.Comment;
import com.renmetix.androidcore.engine.database.entity.Conversation;
import com.renmetix.androidcore.engine.database.entity.ProfileCollection;

/**
 * Room's deletion-or-update adapter for the DAOs that build it, the statement chosen by kind: 9
 * deletes a Conversation by id, 10 rewrites every column of the Conversation with that id; 5
 * deletes a Comment by its key (id, article, channel, category), 6 rewrites every column of the
 * Comment with that key; 15 rewrites every column of the ProfileCollection with that id; 8 marks
 * the ContentNotification with that id read. The other kind that the DAOs name (content
 * notification 7) comes with its DAO; until then it is refused when the statement is first
 * prepared.
 */
public final class AgendaFragment2 extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public AgendaFragment2(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 5:
                return "DELETE FROM `Comment` WHERE `id` = ? AND `articleId` = ? AND `channelId` = ? AND `channelCategory` = ?";
            case 6:
                return "UPDATE OR ABORT `Comment` SET `articleId` = ?,`channelId` = ?,`channelCategory` = ?,`id` = ?,`parent_id` = ?,`cdate` = ?,`text` = ?,`uid` = ?,`author` = ?,`deleted` = ?,`meta` = ?,`checksum` = ?,`pending` = ? WHERE `id` = ? AND `articleId` = ? AND `channelId` = ? AND `channelCategory` = ?";
            case 8:
                return "UPDATE OR ABORT `ContentNotification` SET `read_status` = 1 WHERE `id` = ?";
            case 9:
                return "DELETE FROM `Conversation` WHERE `id` = ?";
            case 15:
                return "UPDATE `ProfileCollection` SET `id` = ?,`type` = ?,`lastUpdated` = ?,`profilesHash` = ? WHERE `id` = ?";
            case 10:
                return "UPDATE OR ABORT `Conversation` SET `id` = ?,`type` = ?,`cdate` = ?,`mdate` = ?,`latestMessageDate` = ?,`lastSeenMsgDate` = ?,`numberOfNewMessages` = ?,`properties` = ?,`members` = ?,`profileCollectionId` = ?,`auto` = ?,`canPost` = ?,`isRemovedByUser` = ?,`isArchivedByUser` = ? WHERE `id` = ?";
            default:
                throw new IllegalStateException("No deletion or update statement for kind " + kind);
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 5 || kind == 6) {
            Comment comment = (Comment) entity;
            int keyIndex = 1;
            if (kind == 6) {
                ChannelDeleter.bindComment(statement, comment);
                keyIndex = 14;
            }
            statement.bindLong(keyIndex, comment.getId());
            statement.bindLong(keyIndex + 1, comment.getArticleId());
            statement.bindLong(keyIndex + 2, comment.getChannelId());
            statement.bindString(keyIndex + 3, comment.getChannelCategory());
            return;
        }
        if (kind == 8) {
            ChannelDeleter.bindRow(statement, new Object[] {((ContentNotificationRow) entity).contentNotificationColumns()[0]});
            return;
        }
        if (kind == 15) {
            ProfileCollection collection = (ProfileCollection) entity;
            ChannelDeleter.bindProfileCollection(statement, collection);
            statement.bindLong(5, collection.getId());
            return;
        }
        Conversation conversation = (Conversation) entity;
        if (kind == 9) {
            statement.bindString(1, conversation.getId());
        } else {
            ChannelDeleter.bindConversation(statement, conversation);
            statement.bindString(15, conversation.getId());
        }
    }
}
