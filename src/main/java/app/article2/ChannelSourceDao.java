package app.article2;

import kotlin.coroutines.Continuation;
import app.listeners.RefreshListener;

/**
 * One holder class whose four Object fields change meaning with kind: 0 wraps the database, 3
 * feeds a channel, 5 holds four ConstantState, 6 keeps the values passed to its constructor, 7
 * holds a ServiceConfig for updateVelocity. Every cast below assumes the matching kind.
 * Kinds 3 and 7 and the archive scan stand in ChannelSourceDaoLibraryParts.
 */
public final class ChannelSourceDao {
    // Selects which role this shared holder plays.
    public final int kind;
    public java.lang.Object primary;
    public java.lang.Object secondary;
    public java.lang.Object tertiary;
    public java.lang.Object quaternary;
    /**
     * Kind 5's four states under the names the screens post to: activity requests (owner),
     * result listeners (holder), permission listeners (state) and uri handlers (extra).
     */
    public java.lang.Object owner;
    public java.lang.Object holder;
    public java.lang.Object state;
    public java.lang.Object extra;
    /**
     * The same states under the names that the attachment and file-chooser screens use: requests
     * to the activity (owner), and the listener for the permission answer (state).
     */
    public java.lang.Object permissionState;
    public java.lang.Object cameraPermissionState;
    public java.lang.Object permissionHolder;
    /** The file chooser's names: activity requests (owner), result listeners (holder), permission listeners (state). */
    public java.lang.Object permissionRequests;
    public java.lang.Object fileChooserResults;
    public java.lang.Object permissionResults;
    /** Activity requests (owner) under the names that the dialogs' and the reporter's actions post to. */
    public java.lang.Object events;
    public java.lang.Object handle;
    /** Activity requests (owner) under the name the profile edit table posts its permission request to. */
    public java.lang.Object value;
    /** Permission listeners (state) and activity requests (owner) under the names the settings dialogs post to. */
    public java.lang.Object callbacks;
    public java.lang.Object requests;
    /** Kind 0's database (primary) under the name its query tasks (SourceQueryTask) read it by. */
    public java.lang.Object db;

    /** Posts a request to the activity (kind 5's owner queue), as the calendar action does. */
    public void post(app.media4.ResultCallback action) {
        utils.DrawableUtils.setValue((androidx.lifecycle.MutableLiveData) this.owner, action);
    }

    /** Kind 0's database, typed, under the name the reporter's source query reads it by. */
    public androidx.room.RoomDatabase getDatabase() {
        return (androidx.room.RoomDatabase) db;
    }

    public ChannelSourceDao(java.lang.Object quaternary, java.lang.Object primary, java.lang.Object secondary, java.io.Serializable tertiary, int kind) {
        this.kind = kind;
        this.quaternary = quaternary;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Only kind 5 fills the fields; every other kind passed here leaves all four null.
     */
    public ChannelSourceDao(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.primary = this.owner = new app.network.ConstantState();
                this.secondary = this.holder = new app.network.ConstantState();
                this.tertiary = this.state = new app.network.ConstantState();
                this.quaternary = this.extra = new app.network.ConstantState();
                this.permissionState = this.owner;
                this.cameraPermissionState = this.permissionHolder = this.state;
                this.permissionRequests = this.owner;
                this.fileChooserResults = this.holder;
                this.permissionResults = this.state;
                this.events = this.handle = this.owner;
                this.value = this.owner;
                this.callbacks = this.state;
                this.requests = this.owner;
                return;
            default:
                return;
        }
    }

    /**
     * Kind 0: each query method casts primary back to CoreDatabase_Impl.
     */
    public ChannelSourceDao(com.renmetix.androidcore.engine.database.CoreDatabase_Impl coreDatabase_Impl) {
        this.kind = 0;
        this.primary = coreDatabase_Impl;
        this.db = coreDatabase_Impl;
        this.secondary = new app.article2.EntityAdapterProvider(coreDatabase_Impl, 13);
        this.tertiary = new app.article2.CollectionDao(coreDatabase_Impl, 18);
        this.quaternary = new app.article2.CollectionDao(coreDatabase_Impl, 19);
    }

    public java.lang.Object getAllSources(Continuation<? super java.util.List<com.renmetix.androidcore.engine.database.entity.Source>> continuation) {
        java.util.TreeMap treeMap = app.transaction.SqlQuery.queryCache;
        // The first argument matches the number of ? placeholders in the SQL: 0 here, 2 and 3 in
        // the methods below.
        app.transaction.SqlQuery sqlQueryAcquire = statements.RoomStatementFactory.acquire(0, "SELECT * FROM source");
        return app.media3.MediaHelpers.performQuery((com.renmetix.androidcore.engine.database.CoreDatabase_Impl) this.primary, true, new android.os.CancellationSignal(), new app.article2.SourceQueryTask(this, sqlQueryAcquire, 6), continuation);
    }

    public java.lang.Object countChannelSources(long required, java.lang.String channelCategory, Continuation<? super java.lang.Integer> continuation) {
        java.util.TreeMap treeMap = app.transaction.SqlQuery.queryCache;
        app.transaction.SqlQuery sqlQueryAcquire = statements.RoomStatementFactory.acquire(2, "SELECT COUNT() FROM source INNER JOIN channelsource ON source.id=channelsource.sourceId WHERE channelsource.channelId=? AND channelsource.channelCategory=?");
        // Placeholder 1 is the channel id; bindStringAndSignal binds channelCategory to
        // placeholder 2 and fills the CancellationSignal argument.
        sqlQueryAcquire.bindLong(1, required);
        return app.media3.MediaHelpers.performQuery((com.renmetix.androidcore.engine.database.CoreDatabase_Impl) this.primary, true, app.widget.Bits.bindStringAndSignal(sqlQueryAcquire, 2, channelCategory), new app.article2.SourceQueryTask(this, sqlQueryAcquire, 2), continuation);
    }

    public java.lang.Object getChannelSources(long required, java.lang.String channelCategory, Continuation<? super java.util.List<app.channel.model.ChannelSource>> continuation) {
        java.util.TreeMap treeMap = app.transaction.SqlQuery.queryCache;
        app.transaction.SqlQuery sqlQueryAcquire = statements.RoomStatementFactory.acquire(2, "SELECT * FROM channelsource WHERE channelId=? AND channelCategory=?");
        sqlQueryAcquire.bindLong(1, required);
        return app.media3.MediaHelpers.performQuery((com.renmetix.androidcore.engine.database.CoreDatabase_Impl) this.primary, true, app.widget.Bits.bindStringAndSignal(sqlQueryAcquire, 2, channelCategory), new app.article2.SourceQueryTask(this, sqlQueryAcquire, 4), continuation);
    }

    public java.lang.Object getChannelSourceSummaries(long required, java.lang.String channelCategory, Continuation<? super java.util.List<com.renmetix.androidcore.engine.database.entity.Source>> continuation) {
        java.util.TreeMap treeMap = app.transaction.SqlQuery.queryCache;
        // The outer SELECT keeps only four columns, and rows keep the channelsource.sort order
        // from the inner query.
        app.transaction.SqlQuery sqlQueryAcquire = statements.RoomStatementFactory.acquire(2, "SELECT `id`, `title`, `kind`, `rawType` FROM (SELECT * FROM source INNER JOIN channelsource ON source.id=channelsource.sourceId WHERE channelsource.channelId=? AND channelsource.channelCategory=? ORDER BY channelsource.sort)");
        sqlQueryAcquire.bindLong(1, required);
        return app.media3.MediaHelpers.performQuery((com.renmetix.androidcore.engine.database.CoreDatabase_Impl) this.primary, false, app.widget.Bits.bindStringAndSignal(sqlQueryAcquire, 2, channelCategory), new app.article2.SourceQueryTask(this, sqlQueryAcquire, 1), continuation);
    }

    /** The source with this id, or null (SourceQueryTask kind 0). */
    public java.lang.Object querySourceById(long sourceId, Continuation<? super com.renmetix.androidcore.engine.database.entity.Source> continuation) {
        app.transaction.SqlQuery sqlQueryAcquire = statements.RoomStatementFactory.acquire(1, "SELECT * FROM source WHERE id=?");
        sqlQueryAcquire.bindLong(1, sourceId);
        return app.media3.MediaHelpers.performQuery((com.renmetix.androidcore.engine.database.CoreDatabase_Impl) this.primary, true, new android.os.CancellationSignal(), new app.article2.SourceQueryTask(this, sqlQueryAcquire, 0), continuation);
    }

    /** The first channel link of this source, or null when no channel holds it (SourceQueryTask kind 5). */
    public java.lang.Object queryChannelSourceBySourceId(long sourceId, Continuation<? super app.channel.model.ChannelSource> continuation) {
        app.transaction.SqlQuery sqlQueryAcquire = statements.RoomStatementFactory.acquire(1, "SELECT * FROM channelsource WHERE sourceId=? LIMIT 1");
        sqlQueryAcquire.bindLong(1, sourceId);
        return app.media3.MediaHelpers.performQuery((com.renmetix.androidcore.engine.database.CoreDatabase_Impl) this.primary, true, new android.os.CancellationSignal(), new app.article2.SourceQueryTask(this, sqlQueryAcquire, 5), continuation);
    }

    public java.lang.Object getSourcesByType(long required, java.lang.String channelCategory, java.lang.String rawType, Continuation<? super java.util.List<com.renmetix.androidcore.engine.database.entity.Source>> continuation) {
        java.util.TreeMap treeMap = app.transaction.SqlQuery.queryCache;
        app.transaction.SqlQuery sqlQueryAcquire = statements.RoomStatementFactory.acquire(3, "SELECT `id`, `title`, `kind`, `rawType` FROM (SELECT * FROM source INNER JOIN channelsource ON source.id=channelsource.sourceId WHERE channelsource.channelId=? AND channelsource.channelCategory=? AND source.rawType=? ORDER BY channelsource.sort)");
        sqlQueryAcquire.bindLong(1, required);
        sqlQueryAcquire.bindString(2, channelCategory);
        sqlQueryAcquire.bindString(3, rawType);
        return app.media3.MediaHelpers.performQuery((com.renmetix.androidcore.engine.database.CoreDatabase_Impl) this.primary, true, new android.os.CancellationSignal(), new app.article2.SourceQueryTask(this, sqlQueryAcquire, 3), continuation);
    }

    @Override
    public java.lang.String toString() {
        java.lang.String text;
        switch (this.kind) {
            case 1:
                // Kind 1 delegates to the RefreshListener held in quaternary.
                text = ((RefreshListener) this.quaternary).toString();
                break;
            default:
                text = super.toString();
                break;
        }
        return text;
    }

    /**
     * Kind 6 keeps the four arguments in the fields, in parameter order.
     */
    public ChannelSourceDao(java.lang.String callStackCollectorFactory, java.lang.String coroutineId, java.lang.StackTraceElement[] sequenceNumber, app.article2.ChannelSourceDao creationStackBottomIndex) {
        this.kind = 6;
        this.primary = callStackCollectorFactory;
        this.secondary = coroutineId;
        this.tertiary = sequenceNumber;
        this.quaternary = creationStackBottomIndex;
    }

    /** Kind 0: deletes these channel-source links. */
    public java.lang.Object deleteChannelSources(java.util.List<app.channel.model.ChannelSource> links, Continuation<? super kotlin.Unit> continuation) {
        return write("DELETE FROM `ChannelSource` WHERE `channelId` = ? AND `channelCategory` = ? AND `sourceId` = ?", links, (statement, link) -> {
            statement.bindLong(1, link.channelId);
            statement.bindString(2, link.channelCategory);
            statement.bindLong(3, link.sourceId);
        }, continuation);
    }

    /** Kind 0: deletes these sources by id. */
    public java.lang.Object deleteSources(java.util.List<com.renmetix.androidcore.engine.database.entity.Source> sources, Continuation<? super kotlin.Unit> continuation) {
        return write("DELETE FROM `Source` WHERE `id` = ?", sources, (statement, source) -> statement.bindLong(1, source.getId()), continuation);
    }

    /** Kind 0: stores the sources that old lacks or holds with other values. */
    public java.lang.Object upsertSources(java.util.List<com.renmetix.androidcore.engine.database.entity.Source> sources, java.util.List<com.renmetix.androidcore.engine.database.entity.Source> old, Continuation<? super kotlin.Unit> continuation) {
        java.util.ArrayList<com.renmetix.androidcore.engine.database.entity.Source> changed = new java.util.ArrayList<>(sources);
        changed.removeAll(old);
        return write("INSERT OR REPLACE INTO `Source` (`id`,`title`,`kind`,`rawType`) VALUES (?,?,?,?)", changed, (statement, source) -> {
            statement.bindLong(1, source.getId());
            bindText(statement, 2, source.getTitle());
            bindText(statement, 3, source.getKind());
            statement.bindString(4, source.getRawType());
        }, continuation);
    }

    /** Kind 0: stores these sources, replacing stored ones with the same id. */
    public java.lang.Object insertAll(java.util.List<com.renmetix.androidcore.engine.database.entity.Source> sources, Continuation<? super kotlin.Unit> continuation) {
        return upsertSources(sources, java.util.Collections.emptyList(), continuation);
    }

    /** Kind 0: stores these channel-source links as they are (a filtered channel's copies of its channel's links). */
    public java.lang.Object insert(java.util.List<app.channel.model.ChannelSource> links, Continuation<? super kotlin.Unit> continuation) {
        return write("INSERT OR REPLACE INTO `ChannelSource` (`channelId`,`channelCategory`,`sourceId`,`sort`) VALUES (?,?,?,?)", links, (statement, link) -> {
            statement.bindLong(1, link.channelId);
            statement.bindString(2, link.channelCategory);
            statement.bindLong(3, link.sourceId);
            statement.bindLong(4, link.sort);
        }, continuation);
    }

    /** Kind 0: links the channel to its sources, sorted in list order. */
    public java.lang.Object insertChannelSources(com.renmetix.androidcore.engine.database.entity.Channel channel, java.util.List<com.renmetix.androidcore.engine.database.entity.Source> sources, Continuation<? super kotlin.Unit> continuation) {
        java.util.ArrayList<app.channel.model.ChannelSource> links = new java.util.ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            links.add(new app.channel.model.ChannelSource(channel.getId(), sources.get(i).getId(), i, channel.getCategory()));
        }
        return write("INSERT OR REPLACE INTO `ChannelSource` (`channelId`,`channelCategory`,`sourceId`,`sort`) VALUES (?,?,?,?)", links, (statement, link) -> {
            statement.bindLong(1, link.channelId);
            statement.bindString(2, link.channelCategory);
            statement.bindLong(3, link.sourceId);
            statement.bindLong(4, link.sort);
        }, continuation);
    }

    private <T> java.lang.Object write(java.lang.String sql, java.util.List<T> rows, java.util.function.BiConsumer<androidx.sqlite.db.SupportSQLiteStatement, T> binder, Continuation<? super kotlin.Unit> continuation) {
        com.renmetix.androidcore.engine.database.CoreDatabase_Impl database = (com.renmetix.androidcore.engine.database.CoreDatabase_Impl) this.primary;
        return androidx.room.CoroutinesRoom.execute(database, true, () -> {
            androidx.sqlite.db.SupportSQLiteStatement statement = database.compileStatement(sql);
            try {
                for (T row : rows) {
                    binder.accept(statement, row);
                    statement.executeUpdateDelete();
                }
            } finally {
                statement.close();
            }
            return kotlin.Unit.INSTANCE;
        }, continuation);
    }

    private static void bindText(androidx.sqlite.db.SupportSQLiteStatement statement, int index, java.lang.String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
