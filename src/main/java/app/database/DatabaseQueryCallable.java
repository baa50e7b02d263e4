/*
 * Runs one prepared query against the channel repository's database, with kind choosing the shape
 * of the result. Kind 0 maps every row to a ChannelLink between a parent and a child channel. Kind
 * 1 returns a single int. Any other kind collects column 0 of each row as a Long inside a
 * transaction. Every branch closes its cursor and releases the statement in a finally block,
 * whether or not reading succeeds.
 */
package app.database;

import android.database.Cursor;

import app.channel.model.ChannelLink;
import app.work.CursorColumns;
import app.transaction.SqlQuery;
import app.transaction.SqliteDatabase;
import app.work.DbUtil;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DatabaseQueryCallable implements Callable {
    public final int kind;
    public final SqlQuery statement;
    public final ChannelChannelRepository owner;

    public DatabaseQueryCallable(ChannelChannelRepository channelChannelRepository, SqlQuery sqlQuery, int i) {
        this.kind = i;
        this.owner = channelChannelRepository;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Column indexes are looked up by name once, before the row loop, so the mapping
                // does not depend on the query's column order.
                Cursor cursor = DbUtil.query((CoreDatabase_Impl) this.owner.database, this.statement, false);
                try {
                    int parentIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "parentId");
                    int parentCategoryIndex = CursorColumns.getColumnIndexOrThrow(cursor, "parentChannelCategory");
                    int childIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "childId");
                    int childCategoryIndex = CursorColumns.getColumnIndexOrThrow(cursor, "childChannelCategory");
                    int childSortIndex = CursorColumns.getColumnIndexOrThrow(cursor, "child_sort");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL child_sort becomes a null Integer rather than 0.
                        arrayList.add(new ChannelLink(cursor.getLong(parentIdIndex), cursor.getString(parentCategoryIndex), cursor.getLong(childIdIndex), cursor.getString(childCategoryIndex), cursor.isNull(childSortIndex) ? null : Integer.valueOf(cursor.getInt(childSortIndex))));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            case 1:
                Cursor cursor2 = DbUtil.query((CoreDatabase_Impl) this.owner.database, this.statement, false);
                try {
                    // Only the first column of the first row is read: a result of 7 gives 7, and
                    // an empty result gives 0.
                    return Integer.valueOf(cursor2.moveToFirst() ? cursor2.getInt(0) : 0);
                } finally {
                    cursor2.close();
                    this.statement.release();
                }
            default:
                SqliteDatabase database = (CoreDatabase_Impl) this.owner.database;
                // The read runs in a transaction that is marked successful only after every row
                // has been collected.
                database.beginTransaction();
                try {
                    Cursor cursor3 = DbUtil.query(database, this.statement, false);
                    try {
                        ArrayList arrayList2 = new ArrayList(cursor3.getCount());
                        while (cursor3.moveToNext()) {
                            arrayList2.add(Long.valueOf(cursor3.getLong(0)));
                        }
                        database.setTransactionSuccessful();
                        return arrayList2;
                    } finally {
                        cursor3.close();
                        // The cursor is closed and the statement released before the transaction
                        // ends.
                        this.statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
        }
    }
}
