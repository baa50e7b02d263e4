package app.notifications

import android.content.Context
import app.analytics.AnalyticsEventRepository
import app.article2.NotificationDao
import app.config.ServiceFactory
import app.converter.NotificationItem
import app.database.ChannelChannelRepository
import app.main.getComponents
import app.shared.util.runInTransaction
import androidx.room.withTransaction
import app.timeline.TimelineRepository
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.notifications.content.json.ContentNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class NotificationSync(
    platformServices: ServiceFactory,
    private val database: CoreDatabase,
    private val timelineClient: TimelineRepository,
    private val analytics: AnalyticsEventRepository,
    internal val context: Context?
) {

    private val notificationDaoLazy = lazy { database.notificationDao() }
    private val services = ChannelChannelRepository(platformServices)
    var userId: String? = null
    /**
     * Serializes syncs started through runLocked. The kotlinx Mutex is not reentrant, so a block
     * that calls runLocked again would suspend forever.
     */
    private val mutex = Mutex()

    // Runs the block while holding the sync lock
    suspend fun runLocked(block: FetchNotificationsCoroutine) = mutex.withLock {
        block()
    }

    fun getNotificationDao(): NotificationDao {
        return notificationDaoLazy.value
    }

    suspend fun clearRemoteNotifications() {
        // Deletes the notifications on the server; any failure is ignored
        runCatching {
            // A null domain throws here, and runCatching swallows that failure like any network
            // error.
            val domain = getComponents(context!!).configRepository.getPreferencesOrDefault().magazineConfiguration.baseUrl!!
            val service = services.createService(NotificationApi::class.java, domain)

            service.deleteNotifications()
        }
    }

    // Removes stored notifications missing from the given list and stores the new ones
    suspend fun replaceNotifications(notifications: List<ContentNotification>) {
        // Example: stored ids {1,2,3} and incoming ids {2,3,4} delete 1 and insert 4. Ids 2 and 3
        // are left unchanged, not updated.
        val dao = database.notificationDao()
        val deleteItems = mutableListOf<Long>()
        val storedIds = dao.findAllIds()
        val addedItems = mutableListOf<NotificationItem>()

        storedIds.forEach { id ->
            if (!notifications.any { it.id == id }) {
                deleteItems.add(id)
            }
        }

        // Notifications that fromContentNotification cannot convert are skipped. They are neither
        // stored nor deleted on later calls.
        notifications.forEach {
            if (!storedIds.contains(it.id)) {
                val item = NotificationItem.fromContentNotification(it)
                if (item != null) {
                    addedItems.add(item)
                }
            }
        }

        // Deleting and inserting in one transaction means readers never see a half-replaced list.
        database.withTransaction {
            database.notificationDao().deleteByIds(deleteItems)
            database.notificationDao().insertAll(addedItems)
        }
    }

    suspend fun loadNotifications(channelIds: List<Long>) {
        val dao = database.notificationDao()
        @Suppress("UNCHECKED_CAST") val list = dao.findUnreadByIds(channelIds) as List<NotificationItem>
        dispatchNotifications(list)
    }

    private suspend fun fireAndForgetNotifications(list: List<NotificationItem>) {
        // withContext suspends the caller until the block finishes on the IO dispatcher.
        withContext(Dispatchers.IO, DispatchNotificationsBlock(list, this, null))
    }

    /** Marks the given notifications read (a notification that is opened), as the DAO's dispatchNotifications does. */
    suspend fun dispatchNotifications(list: List<NotificationItem>) = getNotificationDao().dispatchNotifications(list)

    suspend fun processUnreadNotifications() {
        val notificationList = getNotificationDao().findUnread()
        fireAndForgetNotifications(notificationList)
    }

    suspend fun processArticleNotifications(articleId: Long) {
        val notificationList = getNotificationDao().findUnreadArticleNotifications(articleId)
        fireAndForgetNotifications(notificationList)
    }

    suspend fun processCommentNotifications(articleId: Long) {
        // Unread comment, reply and mention notifications of the article
        val notificationList = getNotificationDao().findUnreadCommentNotifications(articleId)
        fireAndForgetNotifications(notificationList)
    }

    suspend fun processChannelNotifications(channelId: Long) {
        val notificationList = getNotificationDao().findUnreadChannelNotifications(channelId)
        fireAndForgetNotifications(notificationList)
    }

    suspend fun syncNotifications(runImmediately: Boolean) {
        runLocked(FetchNotificationsCoroutine(this, runImmediately, null))
    }

    private suspend fun syncUnknownArticles() {
        // articleId -> [channelId]
        val channels = mutableMapOf<Long, MutableList<Long>>()

        val notificationsWithArticle = getNotificationDao().findNotificationsWithArticle()
        val articleDao = database.articleDao()

        // Keep the notifications whose article is not stored yet
        // and group their channel ids by article
        notificationsWithArticle.filter {
            !articleDao.articleExistsSync(it.articleId!!)
        }.forEach {
            val articleId = it.articleId!!
            val channelId = it.channelId?.toLong()

            // Channel ids are kept without duplicates. An article whose notifications have no
            // channel still gets an empty list. Example: (5,1),(5,1),(5,2),(7,null) gives
            // {5:[1,2], 7:[]}.
            if (channels.containsKey(articleId)) {
                if (channelId != null && channels[articleId]?.contains(channelId) != true) {
                    channels[articleId]?.add(channelId)
                }
            } else {
                channels[articleId] = mutableListOf()
                if (channelId != null) {
                    channels[articleId]?.add(channelId)
                }
            }
        }

        // The timeline is only called when at least one article is missing.
        if (channels.isNotEmpty()) {
            // Only the map is copied. Its lists are the same instances as in channels.
            val copy = mutableMapOf<Long, MutableList<Long>>()
            channels.forEach {
                copy[it.key] = it.value
            }
            // Fetch the missing articles of the collected channels
            timelineClient.syncChannelArticles(copy)
        }
    }

    /**
     * One sync of the notification center, run under the sync lock: the server's notifications
     * replace the stored ones and the articles they name that aren't stored yet are fetched; with
     * runImmediately the unread ones are dispatched at once.
     */
    class FetchNotificationsCoroutine(
        private val sync: NotificationSync,
        private val runImmediately: Boolean,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            val domain = getComponents(sync.context!!).configRepository.getPreferencesOrDefault().magazineConfiguration.baseUrl!!
            val notifications = sync.services.createService(NotificationApi::class.java, domain).fetchNotifications()
            sync.replaceNotifications(notifications.notifications)
            sync.syncUnknownArticles()
            if (runImmediately) {
                sync.processUnreadNotifications()
            }
        }
    }
}
