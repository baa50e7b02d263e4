/*
 * A child context that exposes the sum of unread notification counts as a badge string. A live
 * query over the content notification table is converted to the app's observable type and mapped
 * through the notification badge transformer. The query is built eagerly in the constructor and
 * re-runs when that table changes. isDetached always answers true, and the parcelable records the
 * notifications type with the parent's chain.
 */
package app.search2;

import app.article2.ContentNotificationQuery;
import app.article2.NotificationDao;
import app.network.FlowBuildersKt;
import app.network.ObservableList;
import app.network.ObservableValue;
import app.transaction.SqlQuery;
import app.transaction.SqliteDatabase;
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;
import kotlin.jvm.internal.Intrinsics;
import statements.RoomStatementFactory;

public final class NotificationsContext extends ChildContext {
    public final boolean enabled;
    public final ObservableList unreadCount;

    public NotificationsContext(ChildContext childContext) {
        super(childContext);
        Intrinsics.checkNotNullParameter(childContext, "parent");
        this.enabled = true;
        NotificationDao notificationDao = getDatabase().getNotificationDao();
        // SQL returns NULL for SUM when no row is unread; the badge mapping gives no label for a
        // null or zero count and caps larger ones, so a sum of 150 shows as 99.
        SqlQuery query = RoomStatementFactory.acquire(0, "SELECT SUM(count) FROM contentnotification WHERE read_status=0");
        SqliteDatabase database = notificationDao.database;
        String[] tables = {"contentnotification"};
        ContentNotificationQuery callable = new ContentNotificationQuery(notificationDao, query, 4);
        this.unreadCount = FlowBuildersKt.map(FlowBuildersKt.toObservable(database.getInvalidationTracker().createLiveData(tables, true, callable)), TextTransformer.NOTIFICATION_BADGE);
    }

    @Override
    public final ObservableValue getCache() {
        return this.unreadCount;
    }

    @Override
    public final boolean isDetached() {
        return this.enabled;
    }

    @Override
    public final ContextParcelable getParcelable() {
        ChildContext childContext = this.parent;
        return new ContextParcelable(ContextType.NOTIFICATIONS, null, childContext != null ? childContext.getParcelable() : null, this.initialized);
    }
}
