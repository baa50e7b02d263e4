package ready

import android.content.Context
import app.analytics.AppPreferencesRepository
import app.article2.AppServices
import app.article2.StateManager
import app.database.ReadArticlesStore
import app.preferences.PreferenceStore
import app.version2.SessionHandle
import com.renmetix.androidcore.engine.database.CoreDatabase
import inbox.MediaHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every store of the app's data, handed in by CoreApplication: the database, the cache directory,
 * the preference stores and the file and content stores. MainViewModel keeps it as permissionHelper.
 */
class ReadyHelper {
    lateinit var context: Context
    lateinit var database: CoreDatabase
    lateinit var cacheDir: File
    lateinit var contentRepository: StateManager
    lateinit var contentCache: PreferenceStore
    lateinit var preferencesStore: AppPreferencesRepository
    lateinit var dataSource: AppServices
    lateinit var favoritesStore: ReadArticlesStore
    lateinit var fileStorage: MediaHolder
    lateinit var secondaryCache: PreferenceStore
    lateinit var contextProvider: SessionHandle

    /** Wipes the stored data, as the start does for a disabled app: the database's tables and the cached files. */
    suspend fun reset() = withContext(Dispatchers.IO) {
        database.clearAllTables()
        cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
