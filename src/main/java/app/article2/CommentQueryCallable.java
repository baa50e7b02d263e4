/*
 * Performs the reads behind CommentDao's queries, chosen by kind, against the dao's database using
 * the bound SqlQuery it was given. Kind 0 maps every row to a Comment list. Kind 1 maps the first
 * row to a CommentItem whose profile list CommentDao.loadProfiles fills. Kinds 2, 3 and any higher
 * kind return a single count as an Integer, or null when there is no row or the value is NULL.
 * Kinds 0 and 1 release the statement after reading; kinds 2 to 4 leave it bound so it can run
 * again, and release it only when the object is finalized.
 */
package app.article2;

import android.database.Cursor;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.Comment;

import androidx.collection.ArrayMap;
import app.channelfilter.CommentItem;
import app.work.DbUtil;
import app.transaction.SqlQuery;
import app.work.CursorColumns;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class CommentQueryCallable implements Callable {
  public final int kind;

  public final CommentDao dao;

  public final SqlQuery statement;

  public CommentQueryCallable(final CommentDao dao, final SqlQuery sqlQuery,
      final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.statement = sqlQuery;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        {
          CoreDatabase_Impl database = (CoreDatabase_Impl) this.dao.database;
          SqlQuery statement = this.statement;
          Cursor cursor = DbUtil.query(database, statement, false);
          ArrayList list;
          try {
            // getColumnIndexOrThrow fails at once if the SELECT * result lacks a column the
            // Comment constructor needs.
            int articleIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "articleId");
            int channelIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "channelId");
            int channelCategoryIndex = CursorColumns.getColumnIndexOrThrow(cursor, "channelCategory");
            int idIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id");
            int parentIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "parent_id");
            int cdateIndex = CursorColumns.getColumnIndexOrThrow(cursor, "cdate");
            int textIndex = CursorColumns.getColumnIndexOrThrow(cursor, "text");
            int uidIndex = CursorColumns.getColumnIndexOrThrow(cursor, "uid");
            int authorIndex = CursorColumns.getColumnIndexOrThrow(cursor, "author");
            int deletedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "deleted");
            int metaIndex = CursorColumns.getColumnIndexOrThrow(cursor, "meta");
            int checksumIndex = CursorColumns.getColumnIndexOrThrow(cursor, "checksum");
            int pendingIndex = CursorColumns.getColumnIndexOrThrow(cursor, "pending");
            // Sized from the row count so the list does not need to grow while rows are added.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
              long articleId = cursor.getLong(articleIdIndex);
              long channelId = cursor.getLong(channelIdIndex);
              String channelCategory = cursor.getString(channelCategoryIndex);
              long id = cursor.getLong(idIndex);
              boolean parentIsNull = cursor.isNull(parentIdIndex);
              String meta = null;
              // A NULL parent_id marks a top-level comment and stays null rather than becoming 0.
              Long parentId = parentIsNull ? null : Long.valueOf(cursor.getLong(parentIdIndex));
              Date date = DbUtil.parseDate(cursor.isNull(cdateIndex) ? null : cursor.getString(cdateIndex));
              // cdate is required: a NULL column, or a value that DbUtil.parseDate maps to null,
              // aborts the whole read with IllegalStateException.
              if (date == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
              }
              String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
              String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
              String author = cursor.getString(authorIndex);
              // deleted and pending are stored as integers, and any non-zero value reads as true.
              boolean deleted = cursor.getInt(deletedIndex) != 0;
              if (!cursor.isNull(metaIndex)) {
                meta = cursor.getString(metaIndex);
              }
              String checksum = cursor.getString(checksumIndex);
              int pending = cursor.getInt(pendingIndex);
              list.add(new Comment(articleId, channelId, channelCategory, id, parentId, date, text, uid, author,
                  deleted, meta, checksum, pending != 0));
            }
          } finally {
            cursor.close();
            statement.release();
          }
          return list;
        }
      case 1:
        {
          CommentDao dao = this.dao;
          CoreDatabase_Impl database = (CoreDatabase_Impl) dao.database;
          SqlQuery statement = this.statement;
          Cursor cursor = DbUtil.query(database, statement, true);
          try {
            int articleIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "articleId");
            int channelIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "channelId");
            int channelCategoryIndex = CursorColumns.getColumnIndexOrThrow(cursor, "channelCategory");
            int idIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id");
            int parentIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "parent_id");
            int cdateIndex = CursorColumns.getColumnIndexOrThrow(cursor, "cdate");
            int textIndex = CursorColumns.getColumnIndexOrThrow(cursor, "text");
            int uidIndex = CursorColumns.getColumnIndexOrThrow(cursor, "uid");
            int authorIndex = CursorColumns.getColumnIndexOrThrow(cursor, "author");
            int deletedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "deleted");
            int metaIndex = CursorColumns.getColumnIndexOrThrow(cursor, "meta");
            int checksumIndex = CursorColumns.getColumnIndexOrThrow(cursor, "checksum");
            int pendingIndex = CursorColumns.getColumnIndexOrThrow(cursor, "pending");
            ArrayMap profilesByUid = new ArrayMap(0);
            Object uid;
            // First pass: collect the author uids so their profiles can be loaded in one go
            while (true) {
              boolean hasNext = cursor.moveToNext();
              uid = null;
              if (!hasNext) {
                break;
              }
              if (!cursor.isNull(uidIndex)) {
                uid = cursor.getString(uidIndex);
              }
              // Each distinct non-null uid gets one empty list and repeated uids are skipped, so
              // rows with uids a, a and NULL leave the map as {a: []}.
              if (uid != null && !profilesByUid.containsKey(uid)) {
                profilesByUid.put(uid, new ArrayList<>());
              }
            }
            // Rewinds after the first pass. loadProfiles then adds profiles to the same list
            // objects that the CommentItem below receives.
            cursor.moveToPosition(-1);
            dao.loadProfiles(profilesByUid);
            // Only the first row is mapped; since the query selects by the full key, any further
            // rows are ignored.
            if (cursor.moveToFirst()) {
              long articleId = cursor.getLong(articleIdIndex);
              long channelId = cursor.getLong(channelIdIndex);
              String channelCategory = cursor.getString(channelCategoryIndex);
              long id = cursor.getLong(idIndex);
              Long parentId = cursor.isNull(parentIdIndex) ? null : Long.valueOf(cursor.getLong(parentIdIndex));
              Date date = DbUtil.parseDate(cursor.isNull(cdateIndex) ? null : cursor.getString(cdateIndex));
              if (date == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
              }
              String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
              String commentUid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
              String author = cursor.getString(authorIndex);
              boolean deleted = cursor.getInt(deletedIndex) != 0;
              String meta = cursor.isNull(metaIndex) ? null : cursor.getString(metaIndex);
              String checksum = cursor.getString(checksumIndex);
              boolean pending = cursor.getInt(pendingIndex) != 0;
              Comment comment = new Comment(articleId, channelId, channelCategory, id, parentId, date, text,
                  commentUid, author, deleted, meta, checksum, pending);
              // The first pass left uid null, so it is read again from this row to find the
              // profile list.
              if (!cursor.isNull(uidIndex)) {
                uid = cursor.getString(uidIndex);
              }
              // A comment without a uid gets a new empty list, and any non-null uid was put in the
              // map above, so item.profiles is never null on this path.
              ArrayList profiles = uid != null ? (ArrayList) profilesByUid.get(uid) : new ArrayList<>();
              CommentItem item = new CommentItem();
              item.comment = comment;
              item.profiles = profiles;
              return item;
            }
            // Reached only when the cursor has no rows; the first pass set uid to null before
            // breaking, so the result is null.
            return uid;
          } finally {
            cursor.close();
            statement.release();
          }
        }
      case 2:
        {
          Cursor cursor = DbUtil.query((CoreDatabase_Impl) this.dao.database, this.statement, false);
          try {
            // Returns one Integer from the first column. The statement is not released here
            // because the same callable may run it again.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
          } finally {
            cursor.close();
          }
        }
      case 3:
        {
          Cursor cursor = DbUtil.query((CoreDatabase_Impl) this.dao.database, this.statement, false);
          try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
          } finally {
            cursor.close();
          }
        }
      default:
        {
          Cursor cursor = DbUtil.query((CoreDatabase_Impl) this.dao.database, this.statement, false);
          try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
          } finally {
            cursor.close();
          }
        }
    }
  }

  // The observed count queries keep their statement until this callable is collected
  @Override
  public void finalize() throws Throwable {
    switch (kind) {
      case 2:
        statement.release();
        return;
      case 3:
        statement.release();
        return;
      case 4:
        statement.release();
        return;
      default:
        // Kinds 0 and 1 released their statement at the end of call, so only the default
        // finalization runs for them.
        super.finalize();
        return;
    }
  }
}
