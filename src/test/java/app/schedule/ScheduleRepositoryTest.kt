package app.schedule

import app.settings3.SettingsFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScheduleRepositoryTest {
    @Test
    fun theScheduleIsReadOnceAndAgainOnlyAfterTheCacheIsDropped() {
        val file = File.createTempFile("schedule", ".json").apply { delete() }
        val repository = ScheduleRepository(SettingsFile(file))
        assertNull(repository.load())

        file.writeText("""{"schedule": {"inserts": [{"id": 1}]}}""")
        assertEquals(mapOf("inserts" to listOf(mapOf("id" to 1.0))), repository.load()!!["schedule"])

        // a new file is not seen until the cache is dropped, as ScheduleFileSync does after writing
        file.writeText("""{"schedule": {}}""")
        assertEquals(mapOf("inserts" to listOf(mapOf("id" to 1.0))), repository.load()!!["schedule"])
        repository.cache = null
        assertEquals(emptyMap<String, Any?>(), repository.load()!!["schedule"])
        file.delete()
    }
}
