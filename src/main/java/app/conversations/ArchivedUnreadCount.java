package app.conversations;

import app.search2.ChildContext;
import app.search2.ComponentContext;

import app.article2.ConversationDao;
import app.article2.ConversationQuery;

import L2.s_2;
import L2.x_2;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.TreeMap;

import app.network.O_2;
import app.network.U_2;
import app.network.g0_2;

public final class ArchivedUnreadCount extends ComponentContext
{
  public final U_2 unreadCount;

  public final boolean enabled = true;

  public ArchivedUnreadCount(ChildContext parent)
  {
    super(parent);
    Bb.l_2.g(parent,"parent");

    ConversationDao dao = this.getDatabase().conversationDao();
    dao.getClass();

    TreeMap queryPool = x_2.q;

    x_2 query = C0.c_2.b(0,
      "SELECT SUM(numberOfNewMessages) FROM conversation WHERE isRemovedByUser=0 AND isArchivedByUser=1");

    s_2 database = (CoreDatabase_Impl) dao.database;
    String[] tableNames = {"conversation"};
    ConversationQuery callback =

    new ConversationQuery(dao, query, 7);

    this.unreadCount = g0_2.l(

      database.e.b(tableNames, true, callback), BadgeMapper.COUNT_MAPPER);
  }

  @Override

  public final O_2 getCache()
  {
    return unreadCount;
  }

  @Override

  public final boolean isDetached()
  {
    return enabled;
  }
}
