/*
 * Holds the contentnotification helpers that NotificationWriteCallable uses and queries unread
 * notifications by id. ChannelDeleter kind 6 serves the callable's kind 1, and AgendaFragment2
 * kind 8 serves its other non-zero kinds.
 */
package app.article2;

import android.os.CancellationSignal;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.List;
import java.util.TreeMap;

import kotlin.coroutines.Continuation;
import app.media3.MediaHelpers;
import app.shared.util.MapConverter;
import app.transaction.SqlQuery;
import statements.RoomStatementFactory;
import app.transaction.SqlStrings;

public final class NotificationDao {
  public final CoreDatabase_Impl database;
  public final ChannelDeleter notificationInsertion;
  public final AgendaFragment2 notificationUpdate;

  public NotificationDao(final CoreDatabase_Impl coreDatabase) {
    this.database = coreDatabase;
    this.notificationInsertion = new ChannelDeleter(coreDatabase, 6);
    new AgendaFragment2(coreDatabase, 7);
    this.notificationUpdate = new AgendaFragment2(coreDatabase, 8);
  }

  /**
   * Selects only unread rows (read_status=0) among the given ids, binding one placeholder per id
   * from index 1, and hands the read to ContentNotificationQuery kind 0 through performQuery. A
   * null element in the list fails when unboxed for bindLong.
   */
  public final Object findUnreadByIds(final List list, final Continuation continuation) {
    final StringBuilder builder = SqlStrings.newBuilder("SELECT * FROM contentnotification WHERE read_status=0 AND id in (");
    int size = list.size();
    MapConverter.appendPlaceholders(size, builder);
    final String sql = builder.append(")").toString();
    TreeMap pool = SqlQuery.queryPool;
    SqlQuery query = RoomStatementFactory.acquire(size, sql);
    int index = 1;
    for (Long id : (List<Long>) list) {
      query.bindLong(index, id);
      index++;
    }
    CancellationSignal signal = new CancellationSignal();
    ContentNotificationQuery notificationQuery = new ContentNotificationQuery(this, query, 0);
    return MediaHelpers.performQuery(database, true, signal, notificationQuery, continuation);
  }
}
