/*
 * Refreshes the schedule file on disk: it reads the current text, gets new text from a SyncJob run
 * through Tasks, and rewrites the file only when their MD5 hashes differ. After a write, it clears
 * the repository cache and reloads it only if the repository's state has observers.
 */
package app.schedule

import app.room.RoomStatementFactory
import app.tasks.Tasks
import app.analytics.AppPreferencesRepository
import app.channel.SyncJob
import app.config.AppUtils
import app.config.ServiceFactory
import app.database.ChannelChannelRepository
import app.settings3.SettingsFile

class ScheduleFileSync(
    val api: AppPreferencesRepository,
    platformServices: ServiceFactory,
    val file: SettingsFile,
    val repository: ScheduleRepository,
) {
    val fetcher: ChannelChannelRepository =
        ChannelChannelRepository(platformServices)

    suspend fun syncScheduleFile() {
        val targetFile = file.file
        // A missing or unreadable file counts as no content, so its hash is null and any new
        // content is written.
        val oldContent = try {
            if (targetFile.exists()) RoomStatementFactory.readFile(targetFile) else null
        } catch (e: Throwable) {
            null
        }
        val syncJob = SyncJob(this, null, 7)
        val newContent = Tasks.runSuspending(syncJob) as String
        val oldHash = oldContent?.let { AppUtils.md5Hex(it) }
        val newHash = AppUtils.md5Hex(newContent)
        if (newHash == oldHash) {
            return
        }
        RoomStatementFactory.writeFile(targetFile, newContent)
        // The cache is dropped after writing, and reloaded only while something observes state.
        repository.cache = null
        if (repository.state.hasObservers()) {
            repository.load()
        }
    }
}
