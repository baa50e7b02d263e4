package app.article2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.entity.Conversation;

/**
 * Room's deletion-or-update adapter for the DAOs that build it, the statement chosen by kind: 9
 * deletes a Conversation by id, 10 rewrites every column of the Conversation with that id. The
 * other kinds that the DAOs name (comment 5 and 6, content notification 7 and 8) come with their
 * DAOs; until then they are refused when the statement is first prepared.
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
            case 9:
                return "DELETE FROM `Conversation` WHERE `id` = ?";
            case 10:
                return "UPDATE OR ABORT `Conversation` SET `id` = ?,`type` = ?,`cdate` = ?,`mdate` = ?,`latestMessageDate` = ?,`lastSeenMsgDate` = ?,`numberOfNewMessages` = ?,`properties` = ?,`members` = ?,`profileCollectionId` = ?,`auto` = ?,`canPost` = ?,`isRemovedByUser` = ?,`isArchivedByUser` = ? WHERE `id` = ?";
            default:
                throw new IllegalStateException("No deletion or update statement for kind " + kind);
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Conversation conversation = (Conversation) entity;
        if (kind == 9) {
            statement.bindString(1, conversation.getId());
        } else {
            ChannelDeleter.bindConversation(statement, conversation);
            statement.bindString(15, conversation.getId());
        }
    }
}
