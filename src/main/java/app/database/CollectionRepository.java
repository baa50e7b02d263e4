package app.database;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.article2.CollectionDao;
import app.article2.DatabaseCallTask;
import app.article2.EntityAdapterProvider;
import app.article2.SqlStatementProvider;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Data access for collections and their profiles. Every DAO and task shares one database, so all
 * the callables' transactions apply to it.
 */
public final class CollectionRepository {
    public final CoreDatabase_Impl database;
    public final EntityAdapterProvider collectionDao;
    public final CollectionDao profileDao;
    public final SqlStatementProvider articleDao;

    public CollectionRepository(CoreDatabase_Impl coreDatabase_Impl) {
        this.database = coreDatabase_Impl;
        this.collectionDao = new EntityAdapterProvider(coreDatabase_Impl, 18);
        this.profileDao = new CollectionDao(coreDatabase_Impl, 23);
        this.articleDao = new SqlStatementProvider(coreDatabase_Impl, 18);
    }

    /**
     * Wraps the list in a database task and runs it in a transaction through Room, returning
     * whatever that call returns for the continuation.
     */
    public final Object runTask(List list, ContinuationImpl continuation) {
        DatabaseCallTask task = new DatabaseCallTask(this, 23, list);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    /** Adds the memberships in one transaction, replacing ones already stored; blocks the caller. */
    public final Object insert(List list) throws Exception {
        return new DatabaseCallTask(this, 23, list).call();
    }

    /**
     * Removes these memberships (CollectionProfiles), each by its collection and profile, in one
     * transaction through the deletion adapter; blocks the caller.
     */
    public final Object deleteAll(List list) {
        this.database.beginTransaction();
        try {
            this.profileDao.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return Unit.INSTANCE;
    }

    /** The ids of the collection's members, as DatabaseCallTask 26 reads the first column. */
    public final List<String> getProfileIds(long collectionId) throws Exception {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT profileId FROM collectionProfiles WHERE collectionId = ?", 1);
        query.bindLong(1, collectionId);
        return (List<String>) new DatabaseCallTask(this, 26, query).call();
    }

    /**
     * Makes the stored profiles among profileIds members of the collection; ids with no stored
     * profile are not linked. One id and the collection take a bound variable each, so callers
     * send at most 998 ids at a time.
     */
    public final Object linkProfiles(List<String> profileIds, long collectionId) {
        StringBuilder sql = new StringBuilder("INSERT OR REPLACE INTO collectionProfiles (collectionId, profileId) SELECT ?, uid FROM profile WHERE uid IN (");
        for (int index = 0; index < profileIds.size(); index++) {
            sql.append(index == 0 ? "?" : ",?");
        }
        sql.append(")");
        return execute(sql.toString(), profileIds, collectionId);
    }

    /**
     * Removes from the collection every member that is not among profileIds (all of them for an
     * empty list), so a sync that then inserts the current members leaves exactly those.
     */
    public final Object delete(List<String> profileIds, long collectionId) {
        StringBuilder sql = new StringBuilder("DELETE FROM collectionProfiles WHERE collectionId = ? AND profileId NOT IN (");
        for (int index = 0; index < profileIds.size(); index++) {
            sql.append(index == 0 ? "?" : ",?");
        }
        sql.append(")");
        return execute(sql.toString(), profileIds, collectionId);
    }

    /** Removes every member of the collection, as a search reply that resets it asks. */
    public final Object removeAllFromCollection(long collectionId) {
        return delete(java.util.Collections.emptyList(), collectionId);
    }

    /** Runs the statement in a transaction with the collection id bound first and then the ids. */
    private Object execute(String sql, List<String> profileIds, long collectionId) {
        SupportSQLiteStatement statement = this.database.compileStatement(sql);
        try {
            statement.bindLong(1, collectionId);
            for (int index = 0; index < profileIds.size(); index++) {
                statement.bindString(index + 2, profileIds.get(index));
            }
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            try {
                statement.close();
            } catch (java.io.IOException ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
