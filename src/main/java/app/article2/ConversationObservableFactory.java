/*
 * Creates a new EntityMapper over the "conversation" table each time create() is called. It passes
 * the mapper the DAO's database, cast to CoreDatabase_Impl, and the query stored at construction.
 * The mode fixed in the constructor decides only the final integer handed to the mapper; nothing
 * else in the factory changes between calls.
 */
package app.article2;

import app.paging.CursorListBase;

import app.paging.ObservableFactory;
import app.transaction.SqlQuery;
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

public final class ConversationObservableFactory extends ObservableFactory {
    public final ConversationDao dao;
    public final SqlQuery query;
    public final int mode;

    public ConversationObservableFactory(ConversationDao conversationDao, SqlQuery sqlQueryAndroid, int i) {
        super();
        this.mode = i;
        this.dao = conversationDao;
        this.query = sqlQueryAndroid;
    }

    @Override // app.observable.ObservableFactory
    public final CursorListBase create() {
        // Mode 0 passes 0 as the last mapper argument. Any other mode, negative ones included,
        // passes 1, and every other argument stays the same.
        switch (this.mode) {
            case 0:
                CoreDatabase_Impl coreDatabase_Impl = (CoreDatabase_Impl) this.dao.database;
                String[] strArr = {"conversation"};
                SqlQuery sqlQueryAndroid = this.query;
                return new EntityMapper(coreDatabase_Impl, sqlQueryAndroid, true, true, strArr, 0);
            default:
                CoreDatabase_Impl coreDatabase_Impl2 = (CoreDatabase_Impl) this.dao.database;
                String[] strArr2 = {"conversation"};
                SqlQuery sqlQueryAndroid2 = this.query;
                return new EntityMapper(coreDatabase_Impl2, sqlQueryAndroid2, true, true, strArr2, 1);
        }
    }
}
