package app.search2

import android.os.CancellationSignal
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.room.CoroutinesRoom
import app.transaction.SqlQuery
import androidx.room.util.appendPlaceholders
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import app.article2.ContentNotificationQuery
import app.database.DatabaseQueryCallable

class UnreadCountCoroutine (
  private val channel: ChannelContext
, completion: kotlin.coroutines.Continuation<*>? = null) : suspend (LiveDataScope<String?>) -> Unit {

  /** The block that ChannelContext launches as its live unread count. */
  override suspend fun invoke(scope: LiveDataScope<String?>) = collect(scope)

  suspend fun collect(scope: LiveDataScope<String?>) {
    var ids = listOf(this.channel.channel.id)
    val channelDao = this.channel.database.channelChannelDao()
    val channel = this.channel.channel
    val channelId = channel.id
    val type = channel.category
    val stmt = SqlQuery.acquire("SELECT childId FROM channelchannel WHERE parentId=? " +
      "AND parentChannelCategory=? AND childChannelCategory='platform_channel'", 2)
    stmt.bindLong(1, channelId)
    stmt.bindString(2, type)
    val callable = DatabaseQueryCallable(channelDao, stmt, 2);
    val results = CoroutinesRoom.execute(channelDao.database as CoreDatabase_Impl, true, CancellationSignal(), callable)

    val channelIds = ids + (results as Iterable<Long>)

    val notificationDao = this.channel.database.notificationDao()
    val builder = StringBuilder("SELECT SUM(count) FROM contentnotification WHERE type='new_article' AND read_status=0 AND channelId IN (");
    val size = channelIds.size
    appendPlaceholders(builder, size);
    val sql = builder.append(")").toString();
    val countStmt = SqlQuery.acquire(sql, size);
    var argIndex = 1;
    for (id in channelIds) {
      countStmt.bindLong(argIndex, id)
      argIndex++
    }
    val query = ContentNotificationQuery(notificationDao, countStmt, 5);
    val liveData = notificationDao.database.invalidationTracker.createLiveData(arrayOf("contentnotification"), true, query);
    val mapped = liveData.distinctUntilChanged().map(UnreadCountMapping.INSTANCE)
    scope.emitSource(mapped)
  }
}
