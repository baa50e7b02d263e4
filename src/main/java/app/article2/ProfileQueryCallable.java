package app.article2;

import android.database.Cursor;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.Profile;

import app.transaction.SqlQuery;
import app.work.CursorColumns;
import app.work.DbUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The profile DAO's query callables, by the kind ProfileDaoHolder gives: 0 the profile with a
 * uid or null, 4 the same for the article author's profile stream, 2 and 7 whether the EXISTS query found a row, 6 column 0 of every row (the
 * collection's uids), 1 (getByUids) and 10 every row as a Profile; 12, 13, 18 and 19 (the mention search's
 * queries) every row as a Profile too. Kinds 4 and 10 and up run again for each observer, so their
 * query stays acquired; the others release it after reading.
 */
public final class ProfileQueryCallable implements Callable {
    public final int kind;

    public final ProfileDaoHolder dao;

    public final SqlQuery statement;

    public ProfileQueryCallable(ProfileDaoHolder dao, SqlQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        CoreDatabase_Impl database = (CoreDatabase_Impl) dao.database;
        Cursor cursor = DbUtil.query(database, statement, false);
        try {
            switch (kind) {
                case 0:
                case 4:
                    return cursor.moveToFirst() ? readProfile(cursor) : null;
                case 2:
                case 7:
                    return cursor.moveToFirst() && cursor.getInt(0) != 0;
                case 6: {
                    ArrayList<String> uids = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        uids.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return uids;
                }
                default: {
                    ArrayList<Profile> profiles = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        profiles.add(readProfile(cursor));
                    }
                    return profiles;
                }
            }
        } finally {
            cursor.close();
            if (kind < 10 && kind != 4) {
                statement.release();
            }
        }
    }

    private static Profile readProfile(Cursor cursor) {
        return new Profile(
                cursor.getString(CursorColumns.getColumnIndexOrThrow(cursor, "uid")),
                cursor.getString(CursorColumns.getColumnIndexOrThrow(cursor, "ruid")),
                text(cursor, "fullName"), text(cursor, "firstName"), text(cursor, "middleName"),
                text(cursor, "lastName"), text(cursor, "prefix"), text(cursor, "jobTitle"),
                text(cursor, "company"), text(cursor, "department"), text(cursor, "picture"),
                text(cursor, "phone"), text(cursor, "email"),
                number(cursor, "sort"), number(cursor, "sortInitial"), text(cursor, "content"),
                cursor.isNull(CursorColumns.getColumnIndexOrThrow(cursor, "lastUpdated")) ? null
                        : cursor.getLong(CursorColumns.getColumnIndexOrThrow(cursor, "lastUpdated")));
    }

    private static String text(Cursor cursor, String column) {
        int index = CursorColumns.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Integer number(Cursor cursor, String column) {
        int index = CursorColumns.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }
}
