/*
 * Supplies a live badge for the unread total of archived conversations. The constructor builds a
 * query that sums numberOfNewMessages over conversations that are archived and not removed. It
 * wraps that query in Room LiveData, which re-runs it in a transaction whenever the conversation
 * table is invalidated. That LiveData and BadgeMapper.COUNT_MAPPER are handed to g0_2.l, and
 * getCache returns the result.
 */
package app.conversations;

import app.search2.ChildContext;
import app.search2.ComponentContext;

import app.article2.ConversationDao;
import app.article2.ConversationQuery;

import app.transaction.SqlQuery;
import statements.RoomStatementFactory;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.TreeMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import app.network.g0_2;
import androidx.room.RoomDatabase;

public final class ArchivedUnreadCount extends ComponentContext
{
  public final MediatorLiveData unreadCount;

  public final boolean enabled = true;

  public ArchivedUnreadCount(ChildContext parent)
  {
    super(parent);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent,"parent");

    ConversationDao dao = this.getDatabase().conversationDao();
    // Throws NullPointerException here if conversationDao() returned null, before the query is
    // built.
    dao.getClass();

    TreeMap queryPool = SqlQuery.queryPool;

    SqlQuery query = RoomStatementFactory.acquire(0,
      "SELECT SUM(numberOfNewMessages) FROM conversation WHERE isRemovedByUser=0 AND isArchivedByUser=1");

    RoomDatabase database = (CoreDatabase_Impl) dao.database;
    String[] tableNames = {"conversation"};
    ConversationQuery callback =

    new ConversationQuery(dao, query, 7);

    this.unreadCount = g0_2.l(

      database.getInvalidationTracker().createLiveData(tableNames, true, callback), BadgeMapper.COUNT_MAPPER);
  }

  @Override

  public final LiveData getCache()
  {
    return unreadCount;
  }

  @Override

  public final boolean isDetached()
  {
    // Always true, because enabled is a final field set to true.
    return enabled;
  }
}
