package app.search2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import app.transaction.SqlQuery
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import app.database.DatabaseQueryCallable

class ChannelTypeCoroutine (
  private val channel: ChannelContext) {

   suspend fun type() : LiveDataSource {
    val dao = this.channel.database.channelChannelDao();
		val baseChannelId = this.channel.channel.id
    val baseChannelCategory = this.channel.channel.category;
		var stmt = SqlQuery.acquire("SELECT COUNT() FROM channelchannel WHERE " +
        "parentId=? AND parentChannelCategory=?", 2);
    stmt.bindLong(1, baseChannelId);
		stmt.bindString(2, baseChannelCategory);

		var callable = DatabaseQueryCallable(dao, stmt, 1)
		var results = CoroutinesRoom.execute(
      dao.database as CoreDatabase_Impl,
      false,
      CancellationSignal(),
      callable
    );
		var count = (results as Number).toInt();

		if (count > 0) {
			return LiveDataSource.INDEX;
		} else {
			return LiveDataSource.MAGAZINE;
		}
  }
}
