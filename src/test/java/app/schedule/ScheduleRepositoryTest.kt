/*
 * Checks that ScheduleRepository reads its JSON file through SettingsFile and returns null while
 * the file is missing. The first parsed map is then held in its cache, so a rewritten file goes
 * unseen until the cache field is set to null.
 */
package app.schedule

import app.settings3.SettingsFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScheduleRepositoryTest {
    private val file = File(RuntimeEnvironment.getApplication().cacheDir, "schedule.json")
    private val repository = ScheduleRepository(SettingsFile(file))

    @Test
    fun theScheduleIsReadOnceAndAgainOnlyAfterTheSyncDropsTheCache() {
        // Deleting the file first makes the first load meet no file, whatever an earlier test left
        // in the cache directory.
        file.delete()
        assertNull(repository.load())

        file.writeText("""{"schedule":{"inserts":[{"type":"survey"}]}}""")
        val first = repository.load()
        assertEquals(mapOf("inserts" to listOf(mapOf("type" to "survey"))), first!!["schedule"])

        // a new file is not seen while the cache holds the old schedule
        file.writeText("""{"schedule":{"inserts":[]}}""")
        assertEquals(first, repository.load())

        // Dropping the cache by hand, as the sync does, makes the next load parse the rewritten
        // file, whose inserts list is empty.
        repository.cache = null
        assertEquals(mapOf("inserts" to emptyList<Any>()), repository.load()!!["schedule"])
    }
}
