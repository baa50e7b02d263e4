package app.database;

import androidx.room.CoroutinesRoom;

import app.article2.CollectionDao;
import app.article2.DatabaseCallTask;
import app.article2.EntityAdapterProvider;
import app.article2.SqlStatementProvider;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.List;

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
}
