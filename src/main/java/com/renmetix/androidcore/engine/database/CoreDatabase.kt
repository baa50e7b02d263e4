/*
 * Declares the DAO and repository accessors that a concrete SqliteDatabase subclass must
 * implement. It also holds one process-wide instance, built on the first getInstance call under a
 * lock.
 */
package com.renmetix.androidcore.engine.database

import app.analytics.AnalyticsEventDao
import app.article2.ArticleDao
import app.article2.AppServices
import app.article2.ChannelDao
import app.article2.ChannelSourceDao
import app.article2.CommentDao
import app.article2.ProfileDaoHolder
import app.article2.ConversationDao
import app.article2.DataHolder
import app.article2.ProfileStore
import app.article2.NotificationDao
import app.article2.ProfileCollectionDao
import app.article2.StateManager
import app.article2.TimelineSyncRepository
import app.database.ChannelSourceLinkDao
import app.transaction.SqliteDatabase

abstract class CoreDatabase : SqliteDatabase() {
  abstract fun articleDao(): ArticleDao
  abstract fun channelDao(): ChannelDao
  abstract fun channelSourceRepository(): app.database.ChannelSourceRepository
  abstract fun channelSourceDao(): ChannelSourceDao
  abstract fun messageDao(): TimelineSyncRepository
  abstract fun channelChannelDao(): app.database.ChannelChannelRepository
  abstract fun packageVerifier(): ChannelSourceLinkDao
  abstract fun commentDao(): CommentDao
  abstract fun profileDao(): ProfileDaoHolder
  abstract fun profileCollectionDao(): ProfileCollectionDao
  abstract fun collectionProfileDao(): app.database.CollectionRepository
  abstract fun conversationDao(): ConversationDao
  abstract fun channelTagDao(): DataHolder
  abstract fun notificationDao(): NotificationDao
  /** The notification DAO, under the getter name that the notifications context calls. */
  fun getNotificationDao(): NotificationDao = notificationDao()
  abstract fun tagDao(): ProfileStore
  abstract fun analyticsEventDao(): AnalyticsEventDao
  abstract fun searchResultDao(): StateManager
  abstract fun latestCommentDao(): AppServices

  /**
   * getInstance uses double-checked locking: the fast path reads the volatile instance without
   * locking, and only a null result takes the lock.
   */
  companion object {
    @JvmField
    val lock = Any()
    @JvmField
    @Volatile
    var instance: CoreDatabase? = null

    /** The shared database, built on first use over the preferences store (as CoreApplication builds it). */
    @JvmStatic
    fun getInstance(context: android.content.Context, store: app.prefs.PreferenceStore): CoreDatabase =
      instance ?: synchronized(lock) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a database; the first one to enter stores its result, and the second one reuses it.
        instance ?: storage.database.CoreDatabaseProvider.createDatabase(context, store).also { instance = it }
      }
  }
}
