package storage.database

import android.content.Context
import app.prefs.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoreDatabaseProviderTest {
    /**
     * A blank stored key is replaced by a new one at the first start, so the next start opens the
     * database with it and keeps what the first stored.
     */
    @Test
    fun aBlankStoredKeyIsReplacedAndTheNextStartKeepsTheData() {
        val context = RuntimeEnvironment.getApplication()
        val store = PreferenceStore(context.getSharedPreferences("db", Context.MODE_PRIVATE))
        store.sharedPreferences.edit().putString("db_key", " ").commit()

        val first = CoreDatabaseProvider.createDatabase(context, store)
        first.openHelper.writableDatabase.execSQL("INSERT INTO Source (id, rawType) VALUES (?, ?)", arrayOf<Any>(1, "rss"))
        first.close()

        val next = CoreDatabaseProvider.createDatabase(context, store)
        next.openHelper.readableDatabase.query("SELECT id FROM Source").use { assertEquals(1, it.count) }
        next.close()
    }
}
