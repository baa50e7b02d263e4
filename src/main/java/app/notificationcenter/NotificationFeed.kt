package app.notificationcenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.json3.JsonMaps
import app.converter.NotificationItem as ContentNotification
import app.comments4.ContentNotificationType as NotificationType
import app.observe.ObserveKt
import app.search2.RootContext
import app.settings.TableSection
import app.settings.SettingsTable as TreeTableBase
import app.grid.GridStyle
import app.settings.TableItem
import app.table.items.NotificationGroupItem

class NotificationFeed(
    repository: RootContext,
    gridStyle:  GridStyle,
) : TreeTableBase(null, repository) {

    /**
     * Both sections are built on first read of feedSection or headerSection, not in the
     * constructor.
     */
    private val feedAdapter:   Lazy<TableSection> = lazy { FeedSection(this) }
    private val headerAdapter: Lazy<TableSection> = lazy { FeedHeaderSection(this) }

    val gridAdapter = lazy { NotificationGridRow(this, gridStyle = gridStyle) }

    /**
     * The stored unread notifications, followed as they change: the groups are made of them (a group
     * follows its unread ones and drops out once they are read), and the clear-all entry and the
     * empty view read them.
     */
    @JvmField val items = MediatorLiveData<List<ContentNotification>>().apply {
        addSource(context.database().notificationDao().observeAll()) { value = it.filter { item -> !item.read_status } }
    }

    /** Maximum age of new notifications, read from the "newNotificationsMaxAge" setting; 2 when unset. */
    val notificationMaxAge: Int = JsonMaps.lookup("newNotificationsMaxAge", repository.appConfig.notificationCenter.data, true).asInt() ?: 2

    /** Live unread notifications sharing [notification]'s key; an empty list when there is none. */
    private fun notificationsFlow(notification: ContentNotification?): LiveData<List<ContentNotification>> {
        // A null notification gets a LiveData already holding an empty list, so observers receive
        // one emission rather than none.
        if (notification == null) return MutableLiveData(emptyList())
        val dao = context.database().notificationDao()
        return when (notification.type) {
            // The `!!` throws when a NEW_ARTICLE notification lacks a channelId. The two aggregate
            // types below need an articleId. Every other type observes only this notification's
            // own id.
            NotificationType.NEW_ARTICLE                    -> dao.observeUnreadNewArticles(notification.channelId!!)
            NotificationType.NEW_COMMENT_AGGREGATE          -> dao.observeUnreadCommentAggregates(notification.articleId!!)
            NotificationType.NEW_COMMENT_REPLY_AGGREGATE    -> dao.observeUnreadReplyAggregates(notification.articleId!!)
            else                                            -> dao.observeUnreadByIds(listOf(notification.id))
        }
    }

    /** Loads notifications sharing [notification]'s key from the database. */
    private suspend fun loadNotifications(notification: ContentNotification?): List<ContentNotification> =
        if (notification == null) emptyList() else when (notification.type) {
            // A null query result becomes an empty list through the trailing elvis, as does a null
            // notification.
            NotificationType.NEW_ARTICLE                 -> context.database().notificationDao().getUnreadNewArticles(notification.channelId!!)
            NotificationType.NEW_COMMENT_AGGREGATE       -> context.database().notificationDao().getUnreadCommentAggregates(notification.articleId!!)
            NotificationType.NEW_COMMENT_REPLY_AGGREGATE -> context.database().notificationDao().getUnreadReplyAggregates(notification.articleId!!)
            else                                         -> context.database().notificationDao().getByIds(listOf(notification.id))
        } ?: emptyList()

    /**
     * The sections shown: each change of the stored notifications regroups them (a group is new
     * while its latest notification is younger than [notificationMaxAge] days), and a group that
     * empties is dropped from sectionsSource (GroupLoadCoroutine).
     */
    private val shownSections = MediatorLiveData<List<TableSection>>().apply {
        addSource(items) { sectionsSource.value = regroup(it) }
        addSource(sectionsSource) { value = it }
    }

    override fun getSectionLiveData(): LiveData<*> = shownSections

    private fun regroup(notifications: List<ContentNotification>): List<TableSection> {
        val newSince = System.currentTimeMillis() - notificationMaxAge * 86_400_000L
        val newGroups = ArrayList<TableItem>()
        val olderGroups = ArrayList<TableItem>()
        for ((key, group) in groupByKey(notifications)) {
            val older = group.maxOf { it.cdate.time } < newSince
            val live = MediatorLiveData<List<ContentNotification>>().apply { addSource(notificationsFlow(group.first())) { value = it } }
            (if (older) olderGroups else newGroups).add(NotificationGroupItem(key, live, gridAdapter.value.gridStyle, this, older))
        }
        headerSection.items = newGroups
        feedSection.items = olderGroups
        return listOf(headerSection, feedSection).filter { it.items.isNotEmpty() }
    }

    val headerSection: TableSection get() = headerAdapter.value
    val feedSection: TableSection get() = feedAdapter.value

    fun setLoading(isLoading: Boolean) {
        ObserveKt.update(loading, isLoading)
    }

    /** Group key: the channel for new articles, the id for [NotificationType.NEW_CHANNEL], else the article. */
    private fun ContentNotification.groupKey(): String = when (type) {
        // For a NEW_ARTICLE notification with channelId 7, the key is type.key followed by "/7".
        // For a NEW_CHANNEL notification, the key is its bare id.
        NotificationType.NEW_ARTICLE -> "${type.key}/$channelId"
        NotificationType.NEW_CHANNEL -> id.toString()
        else                         -> "${type.key}/$articleId"
    }

    /** Groups flat [notifications] by their display bundle key, preserving insertion order. */
    private fun groupByKey(notifications: List<ContentNotification>): LinkedHashMap<String, MutableList<ContentNotification>> {
        val clusters = LinkedHashMap<String, MutableList<ContentNotification>>()
        // The first notification with a given key creates its list. Groups keep the order in which
        // their keys first appear, and each group keeps input order. Empty input gives an empty
        // map.
        for (n in notifications) clusters.getOrPut(n.groupKey()) { mutableListOf() }.add(n)
        return clusters
    }
}
