package com.renmetix.androidcore.engine.database

import app.analytics.NotificationHelper
import app.article2.ArticleDao
import app.article2.AppServices
import app.article2.ChannelDao
import app.article2.ChannelSourceDao
import app.article2.CommentDao
import app.article2.ContactDao
import app.article2.ConversationDao
import app.article2.DataHolder
import app.article2.NavDeepLinkBuilder
import app.article2.NotificationDao
import app.article2.ProfileCollectionDao
import app.article2.StateManager
import app.article2.ChatRepository
import app.database.PackageVerifier
import app.transaction.SqliteDatabase

/**
 * Accessors are abstract and supplied by the concrete database subclass.
 */
abstract class CoreDatabase : SqliteDatabase() {
  abstract fun getCommentDao(): CommentDao
  abstract fun getNotificationDao(): NotificationDao
  abstract fun getConversationDao(): ConversationDao
  abstract fun getAppServices(): AppServices
  abstract fun getChatRepository(): ChatRepository
  abstract fun getProfileCollectionDao(): ProfileCollectionDao
  abstract fun getContactDao(): ContactDao
  abstract fun getStateManager(): StateManager
  abstract fun getChannelSourceDao(): ChannelSourceDao
  abstract fun getNavDeepLinkBuilder(): NavDeepLinkBuilder
  abstract fun getNotificationHelper(): NotificationHelper
  abstract fun getArticleDao(): ArticleDao
  abstract fun getChannelChannelRepository(): app.database.ChannelChannelRepository
  abstract fun getChannelDao(): ChannelDao
  abstract fun getChannelSourceRepository(): app.database.ChannelSourceRepository
  abstract fun getPackageVerifier(): PackageVerifier
  abstract fun getDataHolder(): DataHolder
  abstract fun getCollectionRepository(): app.database.CollectionRepository

  /**
   * instance is volatile so a database assigned while holding lock is seen by threads that read it
   * without taking lock.
   */
  companion object {
    @JvmField
    val lock = Any()
    @JvmField
    @Volatile
    var instance: CoreDatabase? = null
  }
}
