package app.article2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.channel.model.CollectionProfiles;
import app.converter.ChannelTag;

import java.util.List;

/**
 * Room's deletion adapter for the DAO holders that build it, the entity chosen by the kind they
 * give: 23 a profile's membership of a collection (CollectionProfiles), 4 a channel's tag
 * (ChannelTag, DataHolder), each deleted by its key. The entities of the other kinds come with
 * their DAOs; until then they are refused when the statement is first prepared.
 */
public final class CollectionDao extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public CollectionDao(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (kind == 23) {
            return "DELETE FROM `CollectionProfiles` WHERE `collectionId` = ? AND `profileId` = ?";
        }
        if (kind == 4) {
            return "DELETE FROM `ChannelTag` WHERE `channelId` = ? AND `channelCategory` = ? AND `tag` = ?";
        }
        throw new IllegalStateException("No statement for kind " + kind);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 4) {
            ChannelTag tag = (ChannelTag) entity;
            statement.bindLong(1, tag.getChannelId());
            statement.bindString(2, tag.getChannelCategory());
            statement.bindString(3, tag.getTag());
            return;
        }
        CollectionProfiles link = (CollectionProfiles) entity;
        statement.bindLong(1, link.collectionId);
        statement.bindString(2, link.profileId);
    }

    /** Deletes (or updates) the one entity; the number of rows changed. */
    public final int deleteOrUpdate(Object entity) {
        return handle(entity);
    }

    /** Deletes (or updates) every entity of the list; the number of rows changed. */
    public final int deleteOrUpdateAll(List entities) {
        return handleMultiple(entities);
    }
}
