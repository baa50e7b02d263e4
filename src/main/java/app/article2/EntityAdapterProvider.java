package app.article2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.analytics.AnalyticsEventData;
import app.channel.model.ChannelLink;
import app.channel.model.ChannelProfileCollection;

/**
 * Room's insertion adapter for the DAO holders that CoreDatabase_Impl fills in, the entity chosen
 * by the kind the database gives: 15 stores a channel's link to its parent (ChannelChannel) and
 * replaces the same link, 16 a channel's link to its profile collection (ChannelProfileCollection), 26 adds an analytics event, its id 0 letting SQLite pick the next one.
 * The entities of the other kinds come with their DAOs; until then they are refused when the
 * statement is first prepared.
 */
public final class EntityAdapterProvider extends EntityInsertionAdapter<Object> {
    public final int kind;

    public EntityAdapterProvider(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 15:
                return "INSERT OR REPLACE INTO `ChannelChannel` (`parentId`,`parentChannelCategory`,`childId`,`childChannelCategory`,`child_sort`) VALUES (?,?,?,?,?)";
            case 16:
                return "INSERT OR REPLACE INTO `ChannelProfileCollection` (`channelId`,`channelCategory`,`profileCollectionId`) VALUES (?,?,?)";
            case 26:
                return "INSERT OR ABORT INTO `AnalyticsEventData` (`id`,`jsonValue`) VALUES (nullif(?, 0),?)";
            default:
                throw new IllegalStateException("No insertion statement for kind " + kind);
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 26) {
            AnalyticsEventData event = (AnalyticsEventData) entity;
            statement.bindLong(1, event.id);
            statement.bindString(2, event.jsonValue);
            return;
        }
        if (kind == 16) {
            ChannelProfileCollection link = (ChannelProfileCollection) entity;
            statement.bindLong(1, link.channelId);
            statement.bindString(2, link.channelCategory);
            statement.bindLong(3, link.profileCollectionId);
            return;
        }
        ChannelLink link = (ChannelLink) entity;
        statement.bindLong(1, link.parentId);
        statement.bindString(2, link.parentChannelCategory);
        statement.bindLong(3, link.childId);
        statement.bindString(4, link.childChannelCategory);
        if (link.childSort == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, link.childSort);
        }
    }
}
