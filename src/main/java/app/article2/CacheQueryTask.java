/*
 * Reads the rows of one query into a list inside a single database transaction, as a Callable such
 * as the one findTagsForChannel passes to Room's coroutine executor. The kind chosen at
 * construction picks how rows are mapped. Kind 0 builds ChannelTag objects from named columns, and
 * any other kind collects the first column as strings. The owner's primary field must hold the
 * CoreDatabase_Impl.
 */
package app.article2;

import android.database.Cursor;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import androidx.room.util.CursorUtil;
import app.converter.ChannelTag;
import app.transaction.SqlQuery;
import app.work.DbUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CacheQueryTask implements Callable {

    /**
     * Chooses the branch in call: 0 maps rows to ChannelTag, and every other value reads plain
     * strings from column 0.
     */
    public final int kind;

    public final DataHolder owner;

    public final SqlQuery query;

    public CacheQueryTask(DataHolder dataHolder, SqlQuery query, int kind) {
        this.kind = kind;
        this.owner = dataHolder;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ArrayList list;
        switch (this.kind) {
            case 0:
                CoreDatabase_Impl coreDatabase_Impl = (CoreDatabase_Impl) this.owner.primary;
                // The transaction is marked successful only after every row has been read, so if a
                // cursor call throws, endTransaction ends it without that mark and the exception
                // propagates.
                coreDatabase_Impl.beginTransaction();
                try {
                    Cursor cursor = DbUtil.query(coreDatabase_Impl, this.query, false);
                    try {
                        // Columns are found by name, so the query must select tag, channelId and
                        // channelCategory; if one is missing, getColumnIndexOrThrow throws before
                        // any row is read.
                        int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                        int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                        int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelCategory");
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        list = arrayList;
                        while (cursor.moveToNext()) {
                            long channelId = cursor.getLong(channelIdIndex);
                            arrayList.add(new ChannelTag(channelId, cursor.getString(tagIndex), cursor.getString(categoryIndex)));
                        }
                        coreDatabase_Impl.setTransactionSuccessful();
                        // The break still runs both finally blocks before list is returned, which
                        // closes the cursor, releases the query and ends the transaction.
                        break;
                    } finally {
                        cursor.close();
                        this.query.release();
                    }
                } finally {
                    coreDatabase_Impl.endTransaction();
                }
            default:
                CoreDatabase_Impl coreDatabase_Impl2 = (CoreDatabase_Impl) this.owner.primary;
                coreDatabase_Impl2.beginTransaction();
                try {
                    Cursor cursor2 = DbUtil.query(coreDatabase_Impl2, this.query, false);
                    try {
                        ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                        list = arrayList2;
                        while (cursor2.moveToNext()) {
                            // Index 0 is the first selected column, for example tag in SELECT tag
                            // FROM channeltag, so each row adds one string.
                            arrayList2.add(cursor2.getString(0));
                        }
                        coreDatabase_Impl2.setTransactionSuccessful();
                        break;
                    } finally {
                        cursor2.close();
                        this.query.release();
                    }
                } finally {
                    coreDatabase_Impl2.endTransaction();
                }
        }
        return list;
    }
}
