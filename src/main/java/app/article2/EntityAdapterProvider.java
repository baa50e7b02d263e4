/*
 * Room prepares the INSERT text that createQuery returns, then calls bind once per entity to fill
 * its placeholders; both methods switch on the same kind, fixed when the adapter is built. The
 * entity passed in must therefore be the type that kind expects, or the cast in bind throws
 * ClassCastException. An unlisted kind fails in createQuery, so the error shows at the first
 * insert and not at construction. In bind, kinds 26 and 16 are checked after the switch, and every
 * remaining kind is bound as a ChannelLink.
 */
package app.article2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.analytics.AnalyticsEventData;
import app.channel.model.ChannelLink;
import app.channel.model.CollectionProfiles;
import app.converter.ChannelTag;
import app.converter.SearchResult;
import app.converter.Tag;
import app.channel.model.ChannelProfileCollection;
import app.channel.model.ChannelSource;
import com.renmetix.androidcore.engine.database.entity.LatestComment;

/**
 * Room's insertion adapter for the DAOs and DAO holders that build it, the entity chosen by the
 * kind they give: 3 a channel's tag, 14 an article's tag, 15 a channel's link to its parent
 * (ChannelChannel), 16 a channel's link to its profile collection, 18 a profile's membership of a
 * collection, 12 a search result, 8 an article's latest comment, 17 a source's place in a channel
 * (ChannelSource), each replacing the row with the same key (8 unless the stored comment is
 * newer, so that an article's latest comment is its newest); 26 adds an analytics event, its id 0
 * letting SQLite pick the next one. The entities of the other kinds come with their DAOs; until
 * then they are refused when the statement is first prepared.
 */
public final class EntityAdapterProvider extends EntityInsertionAdapter<Object> {
    /**
     * Chooses both the statement text and the binding branch, so one adapter instance serves only
     * one entity type.
     */
    public final int kind;

    public EntityAdapterProvider(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Each placeholder order below must match the bind positions of the same kind in bind.
        switch (kind) {
            case 3:
                return "INSERT OR REPLACE INTO `ChannelTag` (`channelId`,`tag`,`channelCategory`) VALUES (?,?,?)";
            case 14:
                return "INSERT OR REPLACE INTO `Tag` (`articleId`,`channelId`,`channelCategory`,`tag`) VALUES (?,?,?,?)";
            case 18:
                return "INSERT OR REPLACE INTO `CollectionProfiles` (`collectionId`,`profileId`) VALUES (?,?)";
            case 15:
                return "INSERT OR REPLACE INTO `ChannelChannel` (`parentId`,`parentChannelCategory`,`childId`,`childChannelCategory`,`child_sort`) VALUES (?,?,?,?,?)";
            case 16:
                return "INSERT OR REPLACE INTO `ChannelProfileCollection` (`channelId`,`channelCategory`,`profileCollectionId`) VALUES (?,?,?)";
            case 12:
                return "INSERT OR REPLACE INTO `SearchResult` (`id`,`engine`,`url`,`title`,`summary`,`authors`,`created`,`contentType`,`contentDescription`,`attachments`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                // The numbered placeholders ?1 to ?8 let the NOT EXISTS subquery reuse the bound
                // article, channel, category and cdate. With a stored cdate of 2000 and a new one
                // of 1500, the subquery finds a row and nothing is written. With a new cdate of
                // 2500, the row is inserted and replaces any row with the same key. An equal cdate
                // still writes, because the test is a strict >.
                return "INSERT OR REPLACE INTO `LatestComment` (`id`,`articleId`,`channelId`,`channelCategory`,`uid`,`comment`,`author`,`cdate`) SELECT ?1,?2,?3,?4,?5,?6,?7,?8 WHERE NOT EXISTS (SELECT 1 FROM `LatestComment` WHERE `articleId` = ?2 AND `channelId` = ?3 AND `channelCategory` = ?4 AND `cdate` > ?8)";
            case 17:
                return "INSERT OR REPLACE INTO `ChannelSource` (`channelId`,`channelCategory`,`sourceId`,`sort`) VALUES (?,?,?,?)";
            case 26:
                // nullif turns a bound 0 into NULL, so SQLite assigns the id. OR ABORT makes a
                // nonzero id that already exists fail with a constraint error instead of replacing
                // the row.
                return "INSERT OR ABORT INTO `AnalyticsEventData` (`id`,`jsonValue`) VALUES (nullif(?, 0),?)";
            default:
                throw new IllegalStateException("No insertion statement for kind " + kind);
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Kinds 26, 16 and 15 have no case here; they fall to the checks after the switch.
        switch (kind) {
            case 3: {
                ChannelTag tag = (ChannelTag) entity;
                statement.bindLong(1, tag.getChannelId());
                statement.bindString(2, tag.getTag());
                statement.bindString(3, tag.getChannelCategory());
                return;
            }
            case 14: {
                Tag tag = (Tag) entity;
                statement.bindLong(1, tag.articleId);
                statement.bindLong(2, tag.channelId);
                statement.bindString(3, tag.channelCategory);
                statement.bindString(4, tag.tag);
                return;
            }
            case 18: {
                CollectionProfiles link = (CollectionProfiles) entity;
                statement.bindLong(1, link.collectionId);
                statement.bindString(2, link.profileId);
                return;
            }
            case 12: {
                // Authors are stored comma-separated and dates as epoch milliseconds, as
                // EntityMapper reads them back.
                SearchResult result = (SearchResult) entity;
                statement.bindString(1, result.getId());
                statement.bindString(2, result.getEngine());
                statement.bindString(3, result.getUrl());
                bindText(statement, 4, result.getTitle());
                bindText(statement, 5, result.getSummary());
                // A list of "A" and "B" is stored as "A,B". A null list binds NULL, but an empty
                // list binds an empty string.
                bindText(statement, 6, result.getAuthors() == null ? null : String.join(",", result.getAuthors()));
                if (result.getCreated() == null) {
                    statement.bindNull(7);
                } else {
                    // The date is bound as epoch milliseconds.
                    statement.bindLong(7, result.getCreated().getTime());
                }
                bindText(statement, 8, result.getContentType());
                bindText(statement, 9, result.getContentDescription());
                bindText(statement, 10, result.getAttachments());
                statement.bindLong(11, result.getSort());
                return;
            }
            case 8: {
                LatestComment comment = (LatestComment) entity;
                statement.bindLong(1, comment.getId());
                statement.bindLong(2, comment.getArticleId());
                statement.bindLong(3, comment.getChannelId());
                statement.bindString(4, comment.getChannelCategory());
                bindText(statement, 5, comment.getUid());
                bindText(statement, 6, comment.getComment());
                statement.bindString(7, comment.getAuthor());
                // Milliseconds here are compared with the stored cdate by the ?8 test, so both
                // must use the same unit. A null cdate throws NullPointerException.
                statement.bindLong(8, comment.getCdate().getTime());
                return;
            }
            case 17: {
                ChannelSource link = (ChannelSource) entity;
                statement.bindLong(1, link.channelId);
                statement.bindString(2, link.channelCategory);
                statement.bindLong(3, link.sourceId);
                statement.bindLong(4, link.sort);
                return;
            }
            default:
                break;
        }
        // Kind 26 relies on createQuery's nullif, so an id of 0 is bound as 0, not NULL.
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
        // Only kind 15 is meant to reach this point. Through Room's insert, any unlisted kind has
        // already thrown in createQuery before bind runs.
        ChannelLink link = (ChannelLink) entity;
        statement.bindLong(1, link.parentId);
        statement.bindString(2, link.parentChannelCategory);
        statement.bindLong(3, link.childId);
        statement.bindString(4, link.childChannelCategory);
        // childSort is a nullable boxed value: null is stored as SQL NULL, and anything else is
        // unboxed to a long.
        if (link.childSort == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, link.childSort);
        }
    }

    /**
     * Maps a null string to SQL NULL and binds any other value as text; it is used for the
     * nullable text columns.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
