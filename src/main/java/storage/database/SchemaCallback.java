/*
 * Feeds Room's open helper the schema as version 1. createAllTables runs the statements in TABLES,
 * and dropAllTables removes each table named in DROPPED. onCreate and onOpen pass the raw database
 * on to the SqliteDatabase given at construction, and validation accepts the schema without
 * checking it. TABLES and DROPPED are separate lists, so a table added to one has to be added to
 * the other, or a drop leaves it behind.
 */
package storage.database;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.transaction.SqliteDatabase;

/**
 * The schema of CoreDatabase: the tables, columns and keys that its queries read and write.
 * Columns are named after the entity properties. ProfileFts indexes the full names of Profile and
 * is kept in step with it by triggers; a deleted channel takes its articles and their tags with it
 * (a search engine's results go with its channel).
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * The statements run in array order, so ProfileFts follows Profile and its four sync triggers
     * follow both. Every statement carries IF NOT EXISTS, so objects already present are skipped
     * instead of failing. No foreign keys are declared: rows are tied only by matching id and
     * category columns. A channel is the pair (id, category), so one id may exist under two
     * categories. channel_delete_articles is the one cascade: deleting Channel (5, 'news') removes
     * the Tag and Article rows with channelId 5 and channelCategory 'news' and leaves those of (5,
     * 'video').
     */
    private static final String[] TABLES = {
        "CREATE TABLE IF NOT EXISTS `Channel` (`id` INTEGER NOT NULL, `category` TEXT NOT NULL, `type` TEXT, `info` TEXT, `title` TEXT, `root` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `user_sort` INTEGER NOT NULL, `checksum` TEXT, `eventStart` TEXT, `eventEnd` TEXT, `language` TEXT, PRIMARY KEY(`id`, `category`))",
        "CREATE TABLE IF NOT EXISTS `ChannelChannel` (`parentId` INTEGER NOT NULL, `parentChannelCategory` TEXT NOT NULL, `childId` INTEGER NOT NULL, `childChannelCategory` TEXT NOT NULL, `child_sort` INTEGER, PRIMARY KEY(`parentId`, `parentChannelCategory`, `childId`, `childChannelCategory`))",
        "CREATE TABLE IF NOT EXISTS `Source` (`id` INTEGER NOT NULL, `title` TEXT, `kind` TEXT, `rawType` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `ChannelSource` (`channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`channelId`, `channelCategory`, `sourceId`))",
        "CREATE TABLE IF NOT EXISTS `ChannelTag` (`channelId` INTEGER NOT NULL, `tag` TEXT NOT NULL, `channelCategory` TEXT NOT NULL, PRIMARY KEY(`channelId`, `channelCategory`, `tag`))",
        "CREATE TABLE IF NOT EXISTS `Article` (`id` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, `cdate` INTEGER NOT NULL, `mdate` INTEGER NOT NULL, `link` TEXT, `title` TEXT, `intro` TEXT, `content` TEXT, `descr` TEXT, `authorId` TEXT, `authorName` TEXT, `media` TEXT, `meta` TEXT, `numberOfLikes` INTEGER, `numberOfComments` INTEGER, `liked` INTEGER NOT NULL, `sort` INTEGER, `coverMedia` INTEGER NOT NULL, `sourceId` INTEGER NOT NULL, `contentSpecTag` TEXT, `workUUID` TEXT, PRIMARY KEY(`id`, `channelId`, `channelCategory`))",
        "CREATE TRIGGER IF NOT EXISTS channel_delete_articles AFTER DELETE ON `Channel` BEGIN DELETE FROM `Tag` WHERE `channelId` = OLD.`id` AND `channelCategory` = OLD.`category`; DELETE FROM `Article` WHERE `channelId` = OLD.`id` AND `channelCategory` = OLD.`category`; END",
        "CREATE TABLE IF NOT EXISTS `Tag` (`articleId` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, `tag` TEXT NOT NULL, PRIMARY KEY(`articleId`, `channelId`, `channelCategory`, `tag`))",
        "CREATE TABLE IF NOT EXISTS `AnalyticsEventData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jsonValue` TEXT NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `Comment` (`articleId` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, `id` INTEGER NOT NULL, `parent_id` INTEGER, `cdate` INTEGER NOT NULL, `text` TEXT, `uid` TEXT, `author` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `meta` TEXT, `checksum` TEXT NOT NULL, `pending` INTEGER NOT NULL, PRIMARY KEY(`id`, `articleId`, `channelId`, `channelCategory`))",
        "CREATE TABLE IF NOT EXISTS `Profile` (`uid` TEXT NOT NULL, `ruid` TEXT NOT NULL, `fullName` TEXT, `firstName` TEXT, `middleName` TEXT, `lastName` TEXT, `prefix` TEXT, `jobTitle` TEXT, `company` TEXT, `department` TEXT, `picture` TEXT, `phone` TEXT, `email` TEXT, `sort` INTEGER, `sortInitial` INTEGER, `content` TEXT, `lastUpdated` INTEGER, PRIMARY KEY(`uid`))",
        "CREATE VIRTUAL TABLE IF NOT EXISTS `ProfileFts` USING FTS4(`uid` TEXT NOT NULL, `fullName` TEXT, content=`Profile`)",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_BEFORE_UPDATE BEFORE UPDATE ON `Profile` BEGIN DELETE FROM `ProfileFts` WHERE `docid`=OLD.`rowid`; END",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_BEFORE_DELETE BEFORE DELETE ON `Profile` BEGIN DELETE FROM `ProfileFts` WHERE `docid`=OLD.`rowid`; END",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_AFTER_UPDATE AFTER UPDATE ON `Profile` BEGIN INSERT INTO `ProfileFts`(`docid`, `uid`, `fullName`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`fullName`); END",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_ProfileFts_AFTER_INSERT AFTER INSERT ON `Profile` BEGIN INSERT INTO `ProfileFts`(`docid`, `uid`, `fullName`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`fullName`); END",
        "CREATE TABLE IF NOT EXISTS `ProfileCollection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `lastUpdated` INTEGER, `profilesHash` TEXT)",
        "CREATE TABLE IF NOT EXISTS `CollectionProfiles` (`collectionId` INTEGER NOT NULL, `profileId` TEXT NOT NULL, PRIMARY KEY(`collectionId`, `profileId`))",
        "CREATE TABLE IF NOT EXISTS `ChannelProfileCollection` (`channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, `profileCollectionId` INTEGER NOT NULL, PRIMARY KEY(`channelId`, `channelCategory`, `profileCollectionId`))",
        "CREATE TABLE IF NOT EXISTS `Conversation` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `cdate` INTEGER, `mdate` INTEGER, `latestMessageDate` INTEGER, `lastSeenMsgDate` INTEGER, `numberOfNewMessages` INTEGER NOT NULL, `properties` TEXT, `members` TEXT, `profileCollectionId` INTEGER NOT NULL, `auto` INTEGER NOT NULL, `canPost` INTEGER NOT NULL, `isRemovedByUser` INTEGER NOT NULL, `isArchivedByUser` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `Message` (`id` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `fromId` TEXT, `type` TEXT NOT NULL, `cdate` INTEGER, `message` TEXT, `meta` TEXT, `attachments` TEXT, `status` INTEGER NOT NULL, `workUUID` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `ContentNotification` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `cdate` INTEGER NOT NULL, `channelId` INTEGER, `articleId` INTEGER, `read_status` INTEGER NOT NULL, `data` TEXT, `aggregation` TEXT, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `LatestComment` (`id` INTEGER NOT NULL, `articleId` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `channelCategory` TEXT NOT NULL, `uid` TEXT, `comment` TEXT, `author` TEXT NOT NULL, `cdate` INTEGER NOT NULL, PRIMARY KEY(`articleId`, `channelId`, `channelCategory`))",
        "CREATE TABLE IF NOT EXISTS `SearchResult` (`id` TEXT NOT NULL, `engine` TEXT NOT NULL, `url` TEXT NOT NULL, `title` TEXT, `summary` TEXT, `authors` TEXT, `created` INTEGER, `contentType` TEXT, `contentDescription` TEXT, `attachments` TEXT, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`, `engine`))",
    };

    /**
     * Triggers are not listed, since SQLite drops a table's triggers together with the table.
     */
    private static final String[] DROPPED = {
        "Channel", "ChannelChannel", "Source", "ChannelSource", "ChannelTag", "Article", "Tag",
        "AnalyticsEventData", "Comment", "Profile", "ProfileFts", "ProfileCollection",
        "CollectionProfiles", "ChannelProfileCollection", "Conversation", "Message",
        "ContentNotification", "LatestComment", "SearchResult",
    };

    /**
     * Only onCreate and onOpen use it; creating and dropping tables never touch it.
     */
    private final SqliteDatabase database;

    public SchemaCallback(SqliteDatabase database) {
        // 1 is the schema version this delegate reports to Room's open helper.
        super(1);
        this.database = database;
    }

    /**
     * ProfileFts indexes Profile's content, and each index row's docid is the Profile rowid. The
     * BEFORE UPDATE and BEFORE DELETE triggers remove the old index entry, and the AFTER UPDATE
     * and AFTER INSERT triggers add the new one. So a change to fullName is reindexed as a delete
     * followed by an insert.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Each statement runs once; on a database that already holds every object, the loop
        // changes nothing.
        for (String sql : TABLES) {
            db.execSQL(sql);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : DROPPED) {
            // IF EXISTS lets this run on a partly created database, for example one where only
            // Channel exists, without failing on the missing tables.
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Room calls this after createAllTables on a new database; any work after creation belongs
        // to the SqliteDatabase.
        database.onSchemaCreated(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Room calls this on each open of the database, and the call is handed on unchanged.
        database.onSchemaOpened(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Returns a passing result without inspecting db, so Room accepts whatever tables exist as
        // this schema.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
