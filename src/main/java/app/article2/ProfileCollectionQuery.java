/*
 * Runs a prepared SqlQuery on the ProfileCollectionDao's database and turns the first row into
 * either a nullable Long or a ProfileCollection built from id, type, lastUpdated and profilesHash.
 * Variants 0 to 2 return a ProfileCollection or null, and any other value returns the Long. The
 * default branch and variant 1 read inside a transaction marked successful only after the row is
 * read; variants 0 and 2 query directly. Every branch closes the cursor and then releases the
 * query in its finally block.
 */
package app.article2;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.ProfileCollection;

import app.component.AppUtils;
import app.converter.ProfileCollectionType;
import app.work.DbUtil;
import app.transaction.SqlQuery;
import app.transaction.SqliteDatabase;
import app.work.CursorColumns;

import java.util.concurrent.Callable;

public final class ProfileCollectionQuery implements Callable {
  public final int variant;

  public final ProfileCollectionDao repository;

  public final SqlQuery query;

  public ProfileCollectionQuery(final ProfileCollectionDao profileCollectionDao, final SqlQuery sqlQuery, int n) {
    this.variant = n;
    this.repository = profileCollectionDao;
    this.query = sqlQuery;
  }

  @Override
  public final Object call() {
    int n = this.variant;

    switch (n) {
      // Any variant other than 0, 1 or 2 reads a single long from column 0 of the first row; an
      // empty result or a NULL value returns null rather than 0.
      default: {
        SqlQuery sqlQuery = query;
        SqliteDatabase roomDatabase = (CoreDatabase_Impl) repository.database;
        roomDatabase.beginTransaction();
        try {
          var cursor = DbUtil.query(roomDatabase, sqlQuery, false);
          try {
            Long l = null;

            // The && short-circuits, so isNull is checked only once the cursor sits on a row.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
              l = cursor.getLong(0);
            }

            roomDatabase.setTransactionSuccessful();
            return l;
          }

          finally {
            cursor.close();
            sqlQuery.release();
          }
        }

        finally {
          roomDatabase.endTransaction();
        }
      }

      // Same mapping as variant 1 but without a transaction: the cursor is opened directly on the
      // database and there is nothing to mark successful.
      case 0: {
        CoreDatabase_Impl roomDatabase = (CoreDatabase_Impl) repository.database;

        SqlQuery sqlQuery = query;

        ProfileCollection profileCollection2 = null;

        var cursor = DbUtil.query(roomDatabase, sqlQuery, false);
        try {

          ProfileCollectionType id2;

          // Columns are located by name, so extra or reordered columns in the query are tolerated,
          // but a missing one throws.
          var columnIndexOrThrow2 = CursorColumns.getColumnIndexOrThrow(cursor, "id");
          var columnIndexOrThrow3 = CursorColumns.getColumnIndexOrThrow(cursor, "type");
          var columnIndexOrThrow4 = CursorColumns.getColumnIndexOrThrow(cursor, "lastUpdated");
          int columnIndexOrThrow5 = CursorColumns.getColumnIndexOrThrow(cursor, "profilesHash");

          if (cursor.moveToFirst()) {
            long id = cursor.getLong(columnIndexOrThrow2);

            var string = cursor.getString(columnIndexOrThrow3);

            // The stored type text is mapped back through AppUtils.findTypeByValue; an
            // unrecognised value yields null and aborts with IllegalStateException instead of
            // returning a collection with no type.
            id2 = AppUtils.findTypeByValue(string);

            if (id2 == null) {
              throw new IllegalStateException(
                  "Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.ProfileCollectionType', but it was NULL.");
            }

            // lastUpdated and profilesHash are nullable; NULL columns become null rather than 0 or
            // an empty string.
            Long valueOf = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getLong(columnIndexOrThrow4);

            var string2 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);

            profileCollection2 = new ProfileCollection(id, id2, valueOf, string2);
          }
          return profileCollection2;
        }

        finally {
          cursor.close();
          sqlQuery.release();
        }
      }

      // Transactional version of variant 0; the transaction is marked successful also when no row
      // is found and null is returned.
      case 1: {
        SqlQuery sqlQuery = query;
        SqliteDatabase roomDatabase = (CoreDatabase_Impl) repository.database;
        roomDatabase.beginTransaction();
        try {
          var cursor = DbUtil.query(roomDatabase, sqlQuery, false);
          try {
            ProfileCollectionType id2;

            var columnIndexOrThrow2 = CursorColumns.getColumnIndexOrThrow(cursor, "id");
            var columnIndexOrThrow3 = CursorColumns.getColumnIndexOrThrow(cursor, "type");
            var columnIndexOrThrow4 = CursorColumns.getColumnIndexOrThrow(cursor, "lastUpdated");
            var columnIndexOrThrow5 = CursorColumns.getColumnIndexOrThrow(cursor, "profilesHash");
            ProfileCollection profileCollection = null;
            if (cursor.moveToFirst()) {
              long id = cursor.getLong(columnIndexOrThrow2);

              var string = cursor.getString(columnIndexOrThrow3);

              id2 = AppUtils.findTypeByValue(string);

              if (id2 == null) {
                throw new IllegalStateException(
                    "Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.ProfileCollectionType', but it was NULL.");
              }

              Long valueOf = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getLong(columnIndexOrThrow4);

              var string2 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);

              profileCollection = new ProfileCollection(id, id2, valueOf, string2);
            }

            roomDatabase.setTransactionSuccessful();
            return profileCollection;
          }

          finally {
            cursor.close();
            sqlQuery.release();
          }
        }

        finally {
          roomDatabase.endTransaction();
        }
      }

      // Reads by position, not name: the query must select id, type, lastUpdated and profilesHash
      // as columns 0 to 3 in that order.
      case 2: {
        CoreDatabase_Impl roomDatabase = (CoreDatabase_Impl) repository.database;

        SqlQuery sqlQuery = query;

        var cursor = DbUtil.query(roomDatabase, sqlQuery, false);
        try {

          ProfileCollectionType id2;

          if (cursor.moveToFirst()) {
            long id = cursor.getLong(0);

            var string = cursor.getString(1);
            id2 = AppUtils.findTypeByValue(string);

            if (id2 == null) {
              throw new IllegalStateException(
                  "Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.ProfileCollectionType', but it was NULL.");
            }

            Long valueOf = cursor.isNull(2) ? null : cursor.getLong(2);

            var string2 = cursor.isNull(3) ? null : cursor.getString(3);

            var profileCollection2 = new ProfileCollection(id, id2, valueOf, string2);

            return profileCollection2;
          }
          // Reached for an empty result; the finally block still closes the cursor and releases
          // the query.
          return null;
        }

        finally {
          cursor.close();
          sqlQuery.release();
        }
      }
    }

  }
}
