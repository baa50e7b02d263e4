/*
 * Concrete Room database for CoreDatabase. It builds the SQLite open helper around a schema
 * callback, sets up change tracking over the schema's tables, wipes every table on request, and
 * hands out one lazily built DAO or repository per accessor. Each accessor caches its instance in
 * a volatile field using double-checked locking on this, so concurrent callers share one instance.
 * Several DAOs are assembled field by field from EntityAdapterProvider, QueryStatementProvider and
 * SqlStatementProvider objects, each bound to this database with an integer argument.
 */
package com.renmetix.androidcore.engine.database;

import app.analytics.AnalyticsEventDao;
import app.article2.ChannelDao;
import app.article2.ChannelSourceDao;
import app.article2.CommentDao;
import app.article2.ProfileDaoHolder;
import app.article2.ConversationDao;
import app.article2.DataHolder;
import app.article2.EntityAdapterProvider;
import app.article2.NotificationDao;
import app.article2.ProfileCollectionDao;
import app.article2.AppServices;
import app.article2.ArticleDao;
import app.article2.ProfileStore;
import app.article2.QueryStatementProvider;
import app.article2.SqlStatementProvider;
import app.article2.StateManager;
import app.article2.TimelineSyncRepository;

import app.database.ChannelChannelRepository;
import app.database.ChannelSourceRepository;
import app.database.CollectionRepository;
import app.database.ChannelSourceLinkDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import storage.database.SchemaCallback;

import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CoreDatabase_Impl extends CoreDatabase {
  /**
   * Cache fields for the DAOs; their names do not match their types (articleDao holds the
   * ChannelDao returned by channelDao()), so locate a field through its accessor.
   */
  public volatile ChannelDao articleDao;

  public volatile ChannelChannelRepository analyticsDao;

  public volatile ChannelSourceDao tagDao;

  public volatile ChannelSourceLinkDao commentDao;

  public volatile DataHolder channelTagDao;

  public volatile ArticleDao channelDao;

  public volatile AppServices profileCollectionDao;

  public volatile ProfileCollectionDao collectionProfilesDao;

  public volatile CollectionRepository channelProfileCollectionDao;

  public volatile ConversationDao profileDao;

  public volatile ProfileStore conversationDao;

  public volatile StateManager messageDao;

  public volatile CommentDao contentNotificationDao;

  public volatile NotificationDao channelSourceDao;

  public volatile ProfileDaoHolder latestCommentDao;

  public volatile AnalyticsEventDao searchDao;

  public volatile TimelineSyncRepository sourceDao;

  public volatile ChannelSourceRepository channelChannelDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // SchemaCallback handles schema create and open for this database; RoomOpenHelper compares the
    // two hash strings with the hash stored in the opened database.
    final RoomOpenHelper openHelper = new RoomOpenHelper(config, new SchemaCallback(this), "ab5e123d0683293f02789338dfc52811", "85982c8d0efd09fc8c75ba2650446bcf");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, openHelper, false, false);
    // The concrete helper comes from the factory in the configuration, so this class does not pick
    // the SQLite implementation.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    // ProfileFts is registered as a shadow of Profile, so the tracker links invalidation of the
    // full-text table to its content table.
    _shadowTablesMap.put("ProfileFts", "Profile");
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the tables observers can watch; a query over a table missing here is never
    // invalidated. The view map stays empty because no views are declared.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Channel","ChannelChannel","Source","ChannelSource","ChannelTag","Article","Tag","AnalyticsEventData","Comment","Profile","ProfileFts","ProfileCollection","CollectionProfiles","ChannelProfileCollection","Conversation","Message","ContentNotification","LatestComment","SearchResult");
  }

  @Override
  public final void clearAllTables() {
    // Bulk deletes and VACUUM block, so a call from the main thread is rejected.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction; if any throws, setTransactionSuccessful is skipped and
      // endTransaction rolls them all back.
      beginTransaction();
      // Foreign-key checks wait until commit, so the delete order below need not follow parent and
      // child order between tables.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Same 19 tables, in the same order, as the tracker list; a table added to the schema but
      // not here keeps its rows after a clear.
      _db.execSQL("DELETE FROM `Channel`");
      _db.execSQL("DELETE FROM `ChannelChannel`");
      _db.execSQL("DELETE FROM `Source`");
      _db.execSQL("DELETE FROM `ChannelSource`");
      _db.execSQL("DELETE FROM `ChannelTag`");
      _db.execSQL("DELETE FROM `Article`");
      _db.execSQL("DELETE FROM `Tag`");
      _db.execSQL("DELETE FROM `AnalyticsEventData`");
      _db.execSQL("DELETE FROM `Comment`");
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `ProfileFts`");
      _db.execSQL("DELETE FROM `ProfileCollection`");
      _db.execSQL("DELETE FROM `CollectionProfiles`");
      _db.execSQL("DELETE FROM `ChannelProfileCollection`");
      _db.execSQL("DELETE FROM `Conversation`");
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `ContentNotification`");
      _db.execSQL("DELETE FROM `LatestComment`");
      _db.execSQL("DELETE FROM `SearchResult`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // Runs in finally, even after a failed delete; the checkpoint moves WAL content into the
      // main file, and its cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when clearAllTables ran
      // nested in an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map getRequiredTypeConverters() {
    // Each DAO class maps to an empty list, so the app supplies no type converters for any of
    // them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChannelDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChannelChannelRepository.class, Collections.emptyList());
    _typeConvertersMap.put(ChannelSourceDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChannelSourceLinkDao.class, Collections.emptyList());
    _typeConvertersMap.put(DataHolder.class, Collections.emptyList());
    _typeConvertersMap.put(ArticleDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProfileStore.class, Collections.emptyList());
    _typeConvertersMap.put(AnalyticsEventDao.class, Collections.emptyList());
    _typeConvertersMap.put(CommentDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProfileDaoHolder.class, Collections.emptyList());
    _typeConvertersMap.put(ProfileCollectionDao.class, Collections.emptyList());
    _typeConvertersMap.put(CollectionRepository.class, Collections.emptyList());
    _typeConvertersMap.put(ChannelSourceRepository.class, Collections.emptyList());
    _typeConvertersMap.put(ConversationDao.class, Collections.emptyList());
    _typeConvertersMap.put(TimelineSyncRepository.class, Collections.emptyList());
    _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
    _typeConvertersMap.put(AppServices.class, Collections.emptyList());
    _typeConvertersMap.put(StateManager.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // A new empty set each call, so no auto-migration spec classes are required.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    // The argument is not read; a new empty list is returned because no auto-migrations are
    // defined.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final ArticleDao articleDao() {
    // Fast path without locking. Inside synchronized(this) the second null check stops two threads
    // from each building an ArticleDao, and volatile makes the finished instance visible to other
    // threads. Every accessor below uses the same pattern.
    if (channelDao != null) {
      return channelDao;
    } else {
      synchronized(this) {
        if(channelDao == null) {
          channelDao = new ArticleDao(this);
        }
        return channelDao;
      }
    }
  }

  @Override
  public final ChannelDao channelDao() {
    // Cached in articleDao, not in channelDao.
    if (articleDao != null) {
      return articleDao;
    } else {
      synchronized(this) {
        if(articleDao == null) {
          articleDao = new ChannelDao(this);
        }
        return articleDao;
      }
    }
  }

  @Override
  public final ChannelSourceRepository channelSourceRepository() {
    if (channelChannelDao != null) {
      return channelChannelDao;
    } else {
      synchronized(this) {
        if(channelChannelDao == null) {
          // The repository is fully wired before it is stored in the volatile field, so no other
          // thread sees it with database or insertAdapter still unset.
          ChannelSourceRepository repository = new ChannelSourceRepository();
          repository.database = this;
          repository.insertAdapter = new EntityAdapterProvider(this, 16);
          channelChannelDao = repository;
        }
        return channelChannelDao;
      }
    }
  }

  @Override
  public final ChannelSourceDao channelSourceDao() {
    if (tagDao != null) {
      return tagDao;
    } else {
      synchronized(this) {
        if(tagDao == null) {
          tagDao = new ChannelSourceDao(this);
        }
        return tagDao;
      }
    }
  }

  /**
   * messageDao() returns a TimelineSyncRepository and caches it in sourceDao.
   */
  @Override
  public final TimelineSyncRepository messageDao() {
    if (sourceDao != null) {
      return sourceDao;
    } else {
      synchronized(this) {
        if(sourceDao == null) {
          sourceDao = new TimelineSyncRepository(this);
        }
        return sourceDao;
      }
    }
  }

  @Override
  public final ChannelChannelRepository channelChannelDao() {
    if (analyticsDao != null) {
      return analyticsDao;
    } else {
      synchronized(this) {
        if(analyticsDao == null) {
          // Wired with this database, an EntityAdapterProvider and a QueryStatementProvider before
          // being published to analyticsDao.
          ChannelChannelRepository repository = new ChannelChannelRepository();
          repository.database = this;
          repository.insertAdapter = new EntityAdapterProvider(this, 15);
          repository.queryStatement = new QueryStatementProvider(this, 20);
          analyticsDao = repository;
        }
        return analyticsDao;
      }
    }
  }

  @Override
  public final ChannelSourceLinkDao packageVerifier() {
    if (commentDao != null) {
      return commentDao;
    } else {
      synchronized(this) {
        if(commentDao == null) {
          // Built with 0, then given this database, one EntityAdapterProvider and two
          // QueryStatementProviders before being cached in commentDao.
          ChannelSourceLinkDao verifier = new ChannelSourceLinkDao(0);
          verifier.store = this;
          verifier.context = new EntityAdapterProvider(this, 17);
          verifier.holder = new QueryStatementProvider(this, 21);
          verifier.extra = new QueryStatementProvider(this, 22);
          new SqlStatementProvider(this, 17);
          commentDao = verifier;
        }
        return commentDao;
      }
    }
  }

  @Override
  public final CommentDao commentDao() {
    if (contentNotificationDao != null) {
      return contentNotificationDao;
    } else {
      synchronized(this) {
        if(contentNotificationDao == null) {
          contentNotificationDao = new CommentDao(this);
        }
        return contentNotificationDao;
      }
    }
  }

  @Override
  public final ProfileDaoHolder profileDao() {
    if (latestCommentDao != null) {
      return latestCommentDao;
    } else {
      synchronized(this) {
        if(latestCommentDao == null) {
          latestCommentDao = new ProfileDaoHolder(this);
        }
        return latestCommentDao;
      }
    }
  }

  @Override
  public final ProfileCollectionDao profileCollectionDao() {
    if (collectionProfilesDao != null) {
      return collectionProfilesDao;
    } else {
      synchronized(this) {
        if(collectionProfilesDao == null) {
          collectionProfilesDao = new ProfileCollectionDao(this);
        }
        return collectionProfilesDao;
      }
    }
  }

  @Override
  public final CollectionRepository collectionProfileDao() {
    if (channelProfileCollectionDao != null) {
      return channelProfileCollectionDao;
    } else {
      synchronized(this) {
        if(channelProfileCollectionDao == null) {
          channelProfileCollectionDao = new CollectionRepository(this);
        }
        return channelProfileCollectionDao;
      }
    }
  }

  @Override
  public final ConversationDao conversationDao() {
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          profileDao = new ConversationDao(this);
        }
        return profileDao;
      }
    }
  }

  @Override
  public final DataHolder channelTagDao() {
    if (channelTagDao != null) {
      return channelTagDao;
    } else {
      synchronized(this) {
        if(channelTagDao == null) {
          channelTagDao = new DataHolder(this);
        }
        return channelTagDao;
      }
    }
  }

  @Override
  public final NotificationDao notificationDao() {
    if (channelSourceDao != null) {
      return channelSourceDao;
    } else {
      synchronized(this) {
        if(channelSourceDao == null) {
          channelSourceDao = new NotificationDao(this);
        }
        return channelSourceDao;
      }
    }
  }

  /**
   * tagDao() returns a ProfileStore and caches it in conversationDao.
   */
  @Override
  public final ProfileStore tagDao() {
    if (conversationDao != null) {
      return conversationDao;
    } else {
      synchronized(this) {
        if(conversationDao == null) {
          conversationDao = new ProfileStore(this);
        }
        return conversationDao;
      }
    }
  }

  @Override
  public final AnalyticsEventDao analyticsEventDao() {
    if (searchDao != null) {
      return searchDao;
    } else {
      synchronized(this) {
        if(searchDao == null) {
          // Fields first, second and third take this database, an EntityAdapterProvider and a
          // QueryStatementProvider; the helper is published to searchDao only after all three are
          // set.
          AnalyticsEventDao helper = new AnalyticsEventDao();
          helper.first = this;
          helper.second = new EntityAdapterProvider(this, 26);
          helper.third = new QueryStatementProvider(this, 25);
          searchDao = helper;
        }
        return searchDao;
      }
    }
  }

  @Override
  public final StateManager searchResultDao() {
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          // Gets one EntityAdapterProvider and two SqlStatementProviders and is cached in
          // messageDao, which backs searchResultDao().
          StateManager manager = new StateManager();
          manager.database = this;
          manager.insertAdapter = new EntityAdapterProvider(this, 12);
          manager.primaryStatement = new SqlStatementProvider(this, 13);
          manager.secondaryStatement = new SqlStatementProvider(this, 14);
          messageDao = manager;
        }
        return messageDao;
      }
    }
  }

  @Override
  public final AppServices latestCommentDao() {
    if (profileCollectionDao != null) {
      return profileCollectionDao;
    } else {
      synchronized(this) {
        if(profileCollectionDao == null) {
          // Gets this database and an EntityAdapterProvider and is cached in profileCollectionDao,
          // which backs latestCommentDao().
          AppServices services = new AppServices();
          services.database = this;
          services.insertAdapter = new EntityAdapterProvider(this, 8);
          new QueryStatementProvider(this, 11);
          profileCollectionDao = services;
        }
        return profileCollectionDao;
      }
    }
  }
}
