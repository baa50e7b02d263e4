/*
 * Runs a SupportSQLiteQuery against the ChannelDao's database and returns an ArrayList holding one
 * object per row, each built by ChannelDao.entityFromCursor. The kind 0 case and the path for
 * every other kind do the same work. Neither uses a transaction, and both close the cursor in a
 * finally block.
 */
package app.article2;

import android.database.Cursor;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/*
 * Runs a raw query and converts every row through the store.
 */
public final class EntityQueryTask implements Callable<Object> {
    public final int kind;
    public final ChannelDao store;
    public final androidx.sqlite.db.SupportSQLiteQuery query;

    public EntityQueryTask(final ChannelDao store, final androidx.sqlite.db.SupportSQLiteQuery query, int kind) {
        this.kind = kind;
        this.store = store;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final CoreDatabase_Impl database = (CoreDatabase_Impl) this.store.database;
                final Cursor query = androidx.room.util.DBUtil.query(database, this.query, false);
                final ArrayList list;

                try {
                    // Sized from the row count, so a query matching no rows yields an empty list,
                    // not null.
                    list = new ArrayList<Object>(query.getCount());
                    while (query.moveToNext()) {
                        // entityFromCursor receives the cursor already positioned on the current
                        // row by moveToNext.
                        Object entity = ChannelDao.entityFromCursor(this.store, query);
                        list.add(entity);
                    }
                } finally {
                    query.close();
                }

                // Returned after the finally, so the cursor is already closed when the caller sees
                // the list.
                return list;
            }
        }
        final CoreDatabase_Impl database2 = (CoreDatabase_Impl) this.store.database;
        final Cursor cursor = androidx.room.util.DBUtil.query(database2, this.query, false);
        final ArrayList entities;

        try {
            entities = new ArrayList<Object>(cursor.getCount());
            while (cursor.moveToNext()) {
                Object entity = ChannelDao.entityFromCursor(this.store, cursor);
                entities.add(entity);
            }
        } finally {
            cursor.close();
        }

        return entities;
    }
}
