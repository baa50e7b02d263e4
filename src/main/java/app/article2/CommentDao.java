/*
 * Reads and writes comment rows, and the Profile rows of their authors, through one
 * CoreDatabase_Impl that the methods and helpers share. Queries bind their arguments into pooled
 * SqlQuery statements and then do one of three things: read them on the calling thread, hand them
 * to a CommentQueryCallable run through MediaHelpers.performQuery, or wrap them in LiveData that
 * re-runs when the comment table changes. Writes go through helper objects built once in the
 * constructor, each inside a beginTransaction, setTransactionSuccessful, endTransaction sequence
 * so a failing write is rolled back. Statements used by the live counts are not released after a
 * read; their callables release them on finalization.
 */
package app.article2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.entity.Comment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.Profile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import androidx.collection.ArrayMap;
import androidx.room.util.RelationUtil;
import kotlin.jvm.functions.Function1;
import app.component.AppUtils;
import app.channelfilter.CommentItem;
import app.work.DbUtil;
import app.media3.MediaHelpers;
import app.shared.util.MapConverter;
import app.transaction.SqlQuery;
import statements.RoomStatementFactory;
import app.transaction.SqlStrings;
import app.transaction.SqliteDatabase;
import app.work.CursorColumns;

public final class CommentDao {
  /**
   * Typed as Object and cast to CoreDatabase_Impl at each use; the constructor stores a
   * CoreDatabase_Impl here.
   */
  public final Object database;
  /**
   * ChannelDeleter kind 4, the writer behind insertOrReplaceComment.
   */
  public final Object profileProvider;
  /**
   * ChannelDeleter kind 5, used by BatchWriteCallable kind 0; unlike its neighbours this field is
   * not final.
   */
  public Object profileInsertion;
  /**
   * AgendaFragment2 kind 5, used by BatchWriteCallable for any kind other than 0, which
   * deleteComments(List) selects.
   */
  public final Object commentInsertion;
  /**
   * AgendaFragment2 kind 6, the writer behind updateComments.
   */
  public final Object executorProvider;
  /**
   * SqlStatementProvider kind 6, the pooled statement that deleteComments(long, long, long, long)
   * binds.
   */
  public final Object helper;
  /**
   * SqlStatementProvider kind 7, the pooled statement that deleteArticleComments binds.
   */
  public final Object lazyHolder;

  /** The same fill, under the name the comment list's cursor mapper (CursorListMapper 3 and 4) calls. */
  public void fetchProfiles(final ArrayMap profilesByUid) {
    loadProfiles(profilesByUid);
  }

  /**
   * Fills the caller's map in place: each key is an author uid whose ArrayList value receives the
   * Profile rows with that uid, so the caller must put an empty list under each uid first. Keys
   * with no stored profile keep their lists unchanged.
   */
  public void loadProfiles(final ArrayMap profilesByUid) {
    Set keys = profilesByUid.keySet();
    ArrayMap map = profilesByUid;
    // Nothing to look up; returning early also avoids building an IN clause with no placeholders.
    if (map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: load the profiles in chunks instead
    if (profilesByUid.size() > 999) {
      // Room's RelationUtil splits the map into smaller maps and hands each to the callback, so no
      // single statement binds more than SQLite's 999 variables.
      RelationUtil.recursiveFetchArrayMap(profilesByUid, true, (Function1) new LambdaAdapter(this, 1));
      return;
    }
    StringBuilder builder = SqlStrings.newBuilder("SELECT `uid`,`ruid`,`fullName`,`firstName`,`middleName`,`lastName`,`prefix`,`jobTitle`,`company`,`department`,`picture`,`phone`,`email`,`sort`,`sortInitial`,`content`,`lastUpdated` FROM `Profile` WHERE `uid` IN (");
    int count = map.size();
    // One placeholder per key, so the bind loop below must fill exactly count indexes.
    MapConverter.appendPlaceholders(count, builder);
    String sql = builder.append(")").toString();
    TreeMap pool = SqlQuery.queryPool;
    SqlQuery query = RoomStatementFactory.acquire(count, sql);
    Iterator iterator = keys.iterator();
    // SQLite bind indexes start at 1; with keys "a" and "b" they bind to 1 and 2 in key-set order.
    int index = 1;
    while (true) {
      if (!iterator.hasNext()) {
        break;
      }
      query.bindString(index, (String) iterator.next());
      index++;
    }
    Cursor cursor = DbUtil.query((CoreDatabase_Impl) this.database, query, false);
    try {
      int uidIndex = CursorColumns.getColumnIndex(cursor, "uid");
      // A result without a uid column cannot be matched back to the map, so the method returns,
      // and the finally block still closes the cursor and releases the query.
      if (uidIndex == -1) {
        return;
      }
      while (cursor.moveToNext()) {
        // Looks up the list by the row's uid; a row whose uid is not a key adds nothing.
        ArrayList profiles = (ArrayList) profilesByUid.get(cursor.getString(uidIndex));
        if (profiles != null) {
          // Columns are read by position, which relies on the explicit column list in the SELECT
          // above: uid is 0 and lastUpdated is 16. Only uid and ruid are read without a null
          // check.
          String uid = cursor.getString(0);
          String ruid = cursor.getString(1);
          String fullName = cursor.isNull(2) ? null : cursor.getString(2);
          String firstName = cursor.isNull(3) ? null : cursor.getString(3);
          String middleName = cursor.isNull(4) ? null : cursor.getString(4);
          String lastName = cursor.isNull(5) ? null : cursor.getString(5);
          String prefix = cursor.isNull(6) ? null : cursor.getString(6);
          String jobTitle = cursor.isNull(7) ? null : cursor.getString(7);
          String company = cursor.isNull(8) ? null : cursor.getString(8);
          String department = cursor.isNull(9) ? null : cursor.getString(9);
          String picture = cursor.isNull(10) ? null : cursor.getString(10);
          String phone = cursor.isNull(11) ? null : cursor.getString(11);
          String email = cursor.isNull(12) ? null : cursor.getString(12);
          Integer sort = cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13));
          Integer sortInitial = cursor.isNull(14) ? null : Integer.valueOf(cursor.getInt(14));
          String content = cursor.isNull(15) ? null : cursor.getString(15);
          Long lastUpdated = cursor.isNull(16) ? null : Long.valueOf(cursor.getLong(16));
          Profile profile = new Profile(uid, ruid, fullName, firstName, middleName, lastName, prefix, jobTitle,
              company, department, picture, phone, email, sort, sortInitial, content, lastUpdated);
          profiles.add(profile);
        }
      }
    } finally {
      // Runs on both the normal path and the early return for a missing uid column.
      cursor.close();
      query.release();
    }
  }

  /**
   * Synchronous count of one comment plus its direct replies within an article channel. The id is
   * bound twice, once for id=? and once for parent_id=?, so a comment with id 7 and two replies
   * gives 3. Returns 0 when the cursor yields no row.
   */
  public int countComments(final long id, final long articleId, final long channelId,
      final String channelCategory) {
    TreeMap pool = SqlQuery.queryPool;
    SqlQuery query = RoomStatementFactory.acquire(5, "SELECT COUNT() FROM comment WHERE articleId=? AND channelId=? AND channelCategory=? AND (id=? OR parent_id=?)");
    query.bindLong(1, articleId);
    query.bindLong(2, channelId);
    query.bindString(3, channelCategory);
    query.bindLong(4, id);
    query.bindLong(5, id);
    SqliteDatabase database = (CoreDatabase_Impl) this.database;
    // This read blocks the caller's thread, so it first checks that it is not being made from
    // inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    Cursor cursor = DbUtil.query(database, query, false);
    try {
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      cursor.close();
      query.release();
    }
  }

  /**
   * Looks up one comment by its full key and resolves to a CommentItem carrying its author's
   * profiles, or to null when no row matches; CommentQueryCallable kind 1 does the reading and
   * releases the query.
   */
  public Object findCommentWithProfiles(final long id, final long articleId, final long channelId,
      final String channelCategory, final kotlin.coroutines.Continuation<? super CommentItem> continuation) {
    TreeMap pool = SqlQuery.queryPool;
    SqlQuery query = RoomStatementFactory.acquire(4, "SELECT * FROM comment WHERE id=? AND articleId=? AND channelId=? AND channelCategory=?");
    query.bindLong(1, id);
    query.bindLong(2, articleId);
    query.bindLong(3, channelId);
    query.bindString(4, channelCategory);
    // Passed to performQuery with the callable so the read can be cancelled.
    CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
    CommentQueryCallable callable = new CommentQueryCallable(this, query, 1);
    return MediaHelpers.performQuery((CoreDatabase_Impl) database, false, signal, callable, continuation);
  }

  /**
   * Deletes the comment with this id and its direct replies (statement 6: articleId, channelId,
   * id, parent_id) in one transaction.
   */
  public Object deleteComments(final long articleId, final long channelId, final long id, final long parentId,
      final Continuation<? super Unit> continuation) {
    return executeStatement((SqlStatementProvider) this.helper, new Object[] {articleId, channelId, id, parentId},
        continuation);
  }

  /** Deletes the article's pending comments (statement 7), which a sync replaces with the served ones. */
  public Object deleteArticleComments(final long articleId, final long channelId, final String channelCategory,
      final Continuation<? super Unit> continuation) {
    return executeStatement((SqlStatementProvider) this.lazyHolder, new Object[] {articleId, channelId, channelCategory},
        continuation);
  }

  /**
   * Binds the arguments (Long or String, from index 1) to the pooled statement and runs it in one
   * transaction; the statement goes back to its pool on every path.
   */
  private Object executeStatement(final SqlStatementProvider statementPool, final Object[] arguments,
      final Continuation<? super Unit> continuation) {
    final CoreDatabase_Impl coreDatabase = (CoreDatabase_Impl) this.database;
    return MediaHelpers.performTransaction(coreDatabase, () -> {
      final SupportSQLiteStatement statement = statementPool.acquire();
      for (int i = 0; i < arguments.length; i++) {
        // Only Strings bind as text; any other argument is cast to Long, so an Integer throws
        // ClassCastException and a null fails when unboxed for bindLong.
        if (arguments[i] instanceof String) {
          statement.bindString(i + 1, (String) arguments[i]);
        } else {
          statement.bindLong(i + 1, (Long) arguments[i]);
        }
      }
      try {
        // The explicit transaction sits inside performTransaction's work; if executeUpdateDelete
        // throws, endTransaction runs without the success mark and the update rolls back.
        coreDatabase.beginTransaction();
        try {
          statement.executeUpdateDelete();
          coreDatabase.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          coreDatabase.endTransaction();
        }
      } finally {
        statementPool.release(statement);
      }
    }, continuation);
  }

  /** Writes the comments, replacing stored ones with the same key (ChannelDeleter kind 4). */
  public Object insertOrReplaceComment(final List<Comment> comments, final Continuation<? super Unit> continuation) {
    final CoreDatabase_Impl coreDatabase = (CoreDatabase_Impl) this.database;
    return MediaHelpers.performTransaction(coreDatabase, () -> {
      // The same begin, mark, end pattern as the other writes: an insert that throws leaves the
      // transaction unmarked, so its rows are rolled back.
      coreDatabase.beginTransaction();
      try {
        ((ChannelDeleter) this.profileProvider).insert(comments);
        coreDatabase.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        coreDatabase.endTransaction();
      }
    }, continuation);
  }

  /** Rewrites the stored comments with the same keys (AgendaFragment2 kind 6). */
  public Object updateComments(final List<Comment> comments, final Continuation<? super Unit> continuation) {
    final CoreDatabase_Impl coreDatabase = (CoreDatabase_Impl) this.database;
    return MediaHelpers.performTransaction(coreDatabase, () -> {
      coreDatabase.beginTransaction();
      try {
        ((AgendaFragment2) this.executorProvider).handleMultiple(comments);
        coreDatabase.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        coreDatabase.endTransaction();
      }
    }, continuation);
  }

  /** Deletes the stored comments with the same keys (BatchWriteCallable kind 1). */
  public Object deleteComments(final List<Comment> comments, final Continuation<? super Unit> continuation) {
    // The list is copied into a new ArrayList, the type BatchWriteCallable takes, so later changes
    // to the caller's list do not reach the write.
    return MediaHelpers.performTransaction((CoreDatabase_Impl) this.database,
        new BatchWriteCallable(this, new ArrayList(comments), 1), continuation);
  }

  public Object deleteComment(final Comment comment, final Continuation<? super Unit> continuation) {
    // Goes through the list path with a one-element immutable list, which deleteComments copies
    // again.
    return deleteComments(java.util.Collections.singletonList(comment), continuation);
  }

  /** The article's stored comments, in table order (CommentQueryCallable kind 0). */
  public Object loadComments(final long articleId, final long channelId, final String channelCategory,
      final Continuation<? super List<Comment>> continuation) {
    SqlQuery query = RoomStatementFactory.acquire(3,
        "SELECT * FROM comment WHERE articleId=? AND channelId=? AND channelCategory=?");
    query.bindLong(1, articleId);
    query.bindLong(2, channelId);
    query.bindString(3, channelCategory);
    // Uses a fresh CancellationSignal, while findCommentWithProfiles uses Room's factory; the
    // callable closes the cursor and releases the query after mapping every row.
    return MediaHelpers.performQuery((CoreDatabase_Impl) database, false, new CancellationSignal(),
        new CommentQueryCallable(this, query, 0), continuation);
  }

  /** Live number of replies to the comment (CommentQueryCallable kind 3). */
  public LiveData<Integer> countReplies(final long id, final long channelId, final String channelCategory) {
    SqlQuery query = RoomStatementFactory.acquire(3,
        "SELECT COUNT() FROM comment WHERE parent_id=? AND channelId=? AND channelCategory=?");
    query.bindLong(1, id);
    query.bindLong(2, channelId);
    query.bindString(3, channelCategory);
    // The query is bound once and the same callable re-runs it each time the comment table
    // changes. That is why kind 3 keeps the statement until finalization instead of releasing it
    // after one read.
    return ((CoreDatabase_Impl) database).getInvalidationTracker()
        .createLiveData(new String[] {"comment"}, false, new CommentQueryCallable(this, query, 3));
  }

  /** Live number of the article's top-level comments (CommentQueryCallable kind 4). */
  public LiveData<Integer> countTopLevelComments(final long articleId, final long channelId,
      final String channelCategory) {
    SqlQuery query = RoomStatementFactory.acquire(3,
        "SELECT COUNT() FROM comment WHERE articleId=? AND channelId=? AND channelCategory=? AND parent_id IS NULL");
    query.bindLong(1, articleId);
    query.bindLong(2, channelId);
    query.bindString(3, channelCategory);
    // Only comment is observed, so changes to Profile do not re-run this count.
    return ((CoreDatabase_Impl) database).getInvalidationTracker()
        .createLiveData(new String[] {"comment"}, false, new CommentQueryCallable(this, query, 4));
  }

  public Long getMaxId() {
    TreeMap pool = SqlQuery.queryPool;
    SqlQuery query = RoomStatementFactory.acquire(0, "SELECT MAX(id) FROM comment");
    SqliteDatabase database = (CoreDatabase_Impl) this.database;
    // Blocking read on the caller's thread, wrapped in its own transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    Long maxId;
    try {
      Cursor cursor = DbUtil.query(database, query, false);
      try {
        boolean hasRow = cursor.moveToFirst();
        maxId = null;
        // MAX over an empty table still returns one row whose value is NULL, so an empty table
        // yields null rather than 0.
        if (hasRow && !cursor.isNull(0)) {
          maxId = cursor.getLong(0);
        }
        database.setTransactionSuccessful();
      } finally {
        cursor.close();
        query.release();
      }
    } finally {
      database.endTransaction();
    }
    return maxId;
  }

  /**
   * Builds each helper once per dao. The numeric kinds select each helper's behaviour, and the
   * methods above rely on these exact pairings, for example deleteArticleComments on
   * SqlStatementProvider kind 7.
   */
  public CommentDao(final CoreDatabase_Impl coreDatabase) {
    this.database = coreDatabase;
    this.profileProvider = new ChannelDeleter(coreDatabase, 4);
    this.profileInsertion = new ChannelDeleter(coreDatabase, 5);
    this.commentInsertion = new AgendaFragment2(coreDatabase, 5);
    this.executorProvider = new AgendaFragment2(coreDatabase, 6);
    this.helper = new SqlStatementProvider(coreDatabase, 6);
    this.lazyHolder = new SqlStatementProvider(coreDatabase, 7);
  }

}
