package app.notificationcenter

import app.grid.GridStyle
import app.settings.TableItem
import app.settings.TableSection

/** The notification centre's groups that are still new (NotificationFeed.notificationMaxAge); the feed fills it. */
fun FeedHeaderSection(feed: NotificationFeed) = TableSection(ArrayList<TableItem>(), null, null, null, feed, false, null)

/** The centre's older groups, below the new ones; the feed fills it. */
fun FeedSection(feed: NotificationFeed) = TableSection(ArrayList<TableItem>(), null, null, null, feed, false, null)

/** The grid style of the centre's rows, which each notification group is laid out by. */
class NotificationGridRow(@JvmField val feed: NotificationFeed, @JvmField val gridStyle: GridStyle)
